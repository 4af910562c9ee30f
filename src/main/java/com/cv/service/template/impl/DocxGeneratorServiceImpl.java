/*
 * Builds a minimal Word document in memory with docx4j. It adds three plain paragraphs (the name
 * in upper case, the title, and the profile summary prefixed with "PROFIL: "), then saves the
 * package into a byte array. Any exception is wrapped in a RuntimeException.
 */
package com.cv.service.template.impl;

import com.cv.domain.CvData;
import com.cv.service.DocxGeneratorService;

import java.io.ByteArrayOutputStream;

import org.docx4j.openpackaging.packages.WordprocessingMLPackage;
import org.docx4j.openpackaging.parts.WordprocessingML.MainDocumentPart;
import org.springframework.stereotype.Service;

@Service
public class DocxGeneratorServiceImpl implements DocxGeneratorService {

    @Override
    public byte[] generate(CvData data, boolean includeAcademicActivities) {
        try {
            // Initialisation du document Word vide
            WordprocessingMLPackage wordMLPackage = WordprocessingMLPackage.createPackage();
            MainDocumentPart mainPart = wordMLPackage.getMainDocumentPart();

            // On construit le document bloc par bloc
            mainPart.addParagraphOfText(data.getInfo().getName().toUpperCase());
            mainPart.addParagraphOfText(data.getInfo().getTitle());

            // Ajout du résumé
            mainPart.addParagraphOfText("PROFIL: " + data.getInfo().getProfileSummary());

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Serialises the whole package into the in-memory stream; the returned array is the
            // complete .docx file.
            wordMLPackage.save(baos);
            return baos.toByteArray();
        } catch (Exception e) {
            // Catching Exception turns docx4j's checked exceptions into an unchecked one, so
            // generate declares no throws clause.
            throw new RuntimeException("Erreur lors de la génération du DOCX", e);
        }
    }
}
