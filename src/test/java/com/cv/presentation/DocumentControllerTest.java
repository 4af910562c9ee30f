/*
 * Checks the Pandoc-backed /pandoc endpoint end to end. Each format must come back with its
 * content type and a file name ending in the matching extension. The entries of the configured
 * work directory must be identical before and after each request, so no job folder may be left
 * behind, even when the request fails.
 */
package com.cv.presentation;

import static com.cv.Documents.docxText;
import static com.cv.Documents.pdfText;
import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.cv.persistence.repository.CvDataRepository;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class DocumentControllerTest {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private CvDataRepository cvDataRepository;

    @Value("${pandoc.workdir.location}")
    private String workDir;

    /**
     * File.list returns null when the directory does not exist, which is treated here as an empty
     * listing.
     */
    private List<String> jobFolders() {
        String[] names = new File(workDir).list();
        return names == null ? List.of() : Arrays.asList(names);
    }

    private byte[] document(String format, String contentType, String extension) throws Exception {
        // Targets the non-deleted CV with the smallest id, read straight from the repository.
        Long id = cvDataRepository.findFirstByDeletedFalseOrderByIdAsc().orElseThrow().getId();
        List<String> before = jobFolders();
        byte[] body = mockMvc.perform(get("/api/v1/cv/" + id + "/pandoc?format=" + format))
                .andExpect(status().isOk())
                .andExpect(content().contentType(contentType))
                .andExpect(header().string("Content-Disposition", Matchers.endsWith(extension + "\"")))
                .andReturn().getResponse().getContentAsByteArray();
        // Comparing the listings before and after proves the request left no job folder behind.
        assertThat(jobFolders()).isEqualTo(before);
        return body;
    }

    @Test
    void pandocProducesPdfWordAndTextAndCleansUp() throws Exception {
        assertThat(pdfText(document("PDF", "application/pdf", ".pdf"))).contains("Alex");
        assertThat(docxText(document("WORD", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", ".docx")))
                .contains("Alex MARTIN");
        String text = new String(document("TEXT", "text/plain", ".txt"), StandardCharsets.UTF_8);
        // Plain text keeps the content but drops Markdown heading marks such as "# Alex".
        assertThat(text).contains("Alex MARTIN").doesNotContain("# Alex");
        // Each heading and title sits on its own line: the section title ends a line, and
        // experience titles start one.
        assertThat(text.lines()).anyMatch(line -> line.endsWith("Expérience Professionnelle"))
                .anyMatch(line -> line.startsWith("Senior Architecte"))
                .anyMatch(line -> line.startsWith("Architecte Technique / Lead Technique"));
    }

    @Test
    void pandocRefusesUnknownFormatAndFailsForUnknownCvWithoutFiles() throws Exception {
        // HTML is not accepted by this endpoint, so the answer is 400.
        mockMvc.perform(get("/api/v1/cv/1/pandoc?format=HTML")).andExpect(status().isBadRequest());

        List<String> before = jobFolders();
        // An unknown CV surfaces here as 500, not 404 as on export, and still leaves no folder
        // behind.
        mockMvc.perform(get("/api/v1/cv/999999/pandoc?format=TEXT")).andExpect(status().isInternalServerError());
        assertThat(jobFolders()).isEqualTo(before);
    }
}
