/*
 * Lists the three output formats a CV can be generated in.
 */
package com.cv.domain;

/**
 * Formats de sortie proposés par CvService.generateCv.
 */
public enum CvFormat {
    MARKDOWN,
    PDF,
    DOCX
}
