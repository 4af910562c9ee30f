/*
 * Contract turning a CvData into DOCX bytes, academic part optional.
 */
package com.cv.service;

import com.cv.domain.CvData;

public interface DocxGeneratorService {
    byte[] generate(CvData cvData, boolean includeAcademic);
}
