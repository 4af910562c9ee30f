/*
 * Contract turning a CvData into PDF bytes, academic part optional.
 */
package com.cv.service;

import com.cv.domain.CvData;

public interface PdfGeneratorService {
    byte[] generate(CvData cvData, boolean includeAcademic);
}
