/*
 * Contract for turning CvData into Markdown, with academic activities optional.
 */
package com.cv.service.template;

import com.cv.domain.CvData;

public interface MarkdownGeneratorService {
    String generate(CvData data, boolean includeAcademicActivities);
}
