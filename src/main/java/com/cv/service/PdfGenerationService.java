/*
 * Declares the contract for turning a CV and a template name into PDF bytes.
 */
package com.cv.service;

import com.cv.domain.CvData;

public interface PdfGenerationService {
    /**
     * Rend le template HTML nommé avec les données du CV et retourne les octets du PDF.
     */
    byte[] generatePdf(CvData cvData, String templateName) throws Exception;
}
