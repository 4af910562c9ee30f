/*
 * Produces a PDF in two steps. Thymeleaf fills the named template with the CV, then Flying Saucer
 * lays out the resulting markup and writes it into an in-memory buffer whose bytes are returned.
 */
package com.cv.service.template.impl;

import com.cv.domain.CvData;
import com.cv.service.PdfGenerationService;

import java.io.ByteArrayOutputStream;

import org.springframework.stereotype.Service;
import org.thymeleaf.ITemplateEngine;
import org.thymeleaf.context.Context;
import org.xhtmlrenderer.pdf.ITextRenderer;

/**
 * Rend un template Thymeleaf (src/main/resources/templates) en XHTML, puis le convertit en PDF
 * avec Flying Saucer, qui dessine à travers OpenPDF.
 */
@Service
public class PdfGenerationServiceImpl implements PdfGenerationService {

    private final ITemplateEngine templateEngine;

    public PdfGenerationServiceImpl(ITemplateEngine templateEngine) {
        this.templateEngine = templateEngine;
    }

    @Override
    public byte[] generatePdf(CvData cvData, String templateName) throws Exception {
        // Le template reçoit le CV sous le nom "cv"
        Context context = new Context();
        context.setVariable("cv", cvData);
        // The output is parsed as XML by the renderer, so the template must produce well-formed
        // XHTML.
        String xhtml = templateEngine.process(templateName, context);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // A fresh renderer is built on each call, so no document state is shared between requests;
        // layout() must run before createPDF() writes into baos.
        ITextRenderer renderer = new ITextRenderer();
        renderer.setDocumentFromString(xhtml);
        renderer.layout();
        renderer.createPDF(baos);
        return baos.toByteArray();
    }
}
