/*
 * Extracts readable content from generated files so tests can assert on it: PDF text page by page,
 * and the raw XML body of a DOCX archive.
 */
package com.cv;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Lecture du texte des documents générés, pour les assertions des tests.
 */
public final class Documents {

    private Documents() {
    }

    public static String pdfText(byte[] pdf) throws IOException {
        PdfReader reader = new PdfReader(pdf);
        PdfTextExtractor extractor = new PdfTextExtractor(reader);
        StringBuilder text = new StringBuilder();
        // PDF pages are numbered from 1, and each page's text gets a trailing newline, so a
        // two-page PDF yields two newline-ended chunks.
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(extractor.getTextFromPage(page)).append('\n');
        }
        return text.toString();
    }

    /** Le XML du corps d'un DOCX (word/document.xml). */
    public static String docxText(byte[] docx) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(docx))) {
            // Scans the zip entries in order and returns the first one named word/document.xml.
            // Tags stay in the result, so assertions match text inside the XML.
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                if (entry.getName().equals("word/document.xml")) {
                    return new String(zip.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
        }
        throw new IOException("word/document.xml absent");
    }
}
