/*
 * Tests the Markdown writer of CvDataService directly, without Spring, on a hand-built CV with two
 * experiences and one teaching entry.
 */
package com.cv.service;

import static org.assertj.core.api.Assertions.assertThat;

import com.cv.domain.AcademicActivities;
import com.cv.domain.CvData;
import com.cv.domain.Experience;
import com.cv.domain.Info;
import com.cv.domain.Teaching;

import java.util.List;

import org.junit.jupiter.api.Test;

class CvDataServiceTest {

    @Test
    void generateMarkdownWritesTheCoursesAndEndsEachExperience() {
        CvData cv = new CvData();
        cv.setInfo(Info.builder().name("Alex").build());
        cv.setExperiences(List.of(
                Experience.builder().title("Architecte").company("SFR").period("2017").build(),
                Experience.builder().title("Lead").company("Orange").period("2012").build()));
        cv.setAcademicActivities(new AcademicActivities(
                List.of(new Teaching("Aarhus", "2010 - 2012", List.of("Java", "Spring"))), null));

        // Both constructor arguments are null, so generateMarkdown must not need them.
        String markdown = new CvDataService(null, null).generateMarkdown(cv);

        // Courses are joined with commas before the place and period, and each experience ends
        // with its period line and a blank line before the next heading or the academic section.
        assertThat(markdown)
                .contains("* **Enseignement:** Java, Spring à Aarhus (2010 - 2012)\n")
                .contains("* Période: 2017\n\n### Lead (Orange)\n")
                .contains("* Période: 2012\n\n## Activités Académiques\n");
    }
}
