/*
 * Renders a short A4 PDF into memory with the com.lowagie API. It writes the uppercased name in
 * bold 18pt dark blue, then the title, a blank line, a "PROFIL PROFESSIONNEL" header over a line
 * separator, and the profile summary in 10pt Helvetica. The bytes are returned only after the
 * document is closed.
 */
package com.cv.service.template.impl;

import com.cv.domain.CvData;
import com.cv.service.PdfGeneratorService;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.draw.LineSeparator;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.springframework.stereotype.Service;

@Service
public class PdfGeneratorServiceImpl implements PdfGeneratorService {

    @Override
    public byte[] generate(CvData data, boolean includeAcademicActivities) {
        try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
            Document document = new Document(PageSize.A4);
            // The writer must be attached before open() so that all content added afterwards is
            // written to baos.
            PdfWriter.getInstance(document, baos);
            document.open();

            // Définition des styles
            Font titleFont = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 18, Font.NORMAL, new Color(0, 0, 150));
            Font headerFont = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 14, Color.BLACK);

            // En-tête et profil
            document.add(new Paragraph(data.getInfo().getName().toUpperCase(), titleFont));
            document.add(new Paragraph(data.getInfo().getTitle(), headerFont));
            document.add(Chunk.NEWLINE);

            document.add(new Paragraph("PROFIL PROFESSIONNEL", headerFont));
            document.add(new LineSeparator());
            document.add(new Paragraph(data.getInfo().getProfileSummary(), FontFactory.getFont(FontFactory.HELVETICA, 10)));

            // close() finishes writing the PDF, so reading baos before it would give incomplete
            // bytes.
            document.close();
            return baos.toByteArray();
        } catch (DocumentException | IOException e) {
            // Both checked exceptions are wrapped so generate declares no throws clause.
            throw new RuntimeException("Erreur lors de la génération du PDF", e);
        }
    }
}
