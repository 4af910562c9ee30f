/*
 * Drives the CV REST API through MockMvc inside a full Spring context: create, update, delete,
 * fetch the current CV, and generate or export it as PDF, Markdown or DOCX. Helpers pull ids from
 * the JSON and raw bytes from file responses, and Documents turns those bytes into text. Every
 * test reads the seeded demo CV. The tests that rename or delete it carry @DirtiesContext so a
 * fresh context follows; the others only add CVs, and /current still points to the seed.
 */
package com.cv.presentation;

import static com.cv.Documents.docxText;
import static com.cv.Documents.pdfText;
import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.cv.config.PandocChecker;
import com.jayway.jsonpath.JsonPath;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.annotation.DirtiesContext;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class CvControllerTest {

    /**
     * The smallest valid body, with only the info block and no lists. It is used wherever a test
     * needs an extra CV whose name differs from the seeded one.
     */
    private static final String INFO_ONLY = "{\"info\":{\"name\":\"Jeanne Test\",\"title\":\"Dev\",\"profileSummary\":\"Résumé\"}}";

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private PandocChecker pandocChecker;

    /**
     * JsonPath may yield an Integer or a Long for the id, hence the cast through Number.
     */
    private long currentId() throws Exception {
        String json = mockMvc.perform(get("/api/v1/cv/current")).andReturn().getResponse().getContentAsString();
        return ((Number) JsonPath.read(json, "$.id")).longValue();
    }

    /**
     * Requires 201 and decodes the body as UTF-8, because the JSON carries accented text such as
     * Résumé.
     */
    private long create(String body) throws Exception {
        String json = mockMvc.perform(post("/api/v1/cv").contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(status().isCreated())
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return ((Number) JsonPath.read(json, "$.id")).longValue();
    }

    /**
     * Fetches a generated file, requires 200 and the exact content type, and returns the raw
     * bytes.
     */
    private byte[] body(String url, String contentType) throws Exception {
        return mockMvc.perform(get(url))
                .andExpect(status().isOk())
                .andExpect(content().contentType(contentType))
                .andReturn().getResponse().getContentAsByteArray();
    }

    @Test
    void startUpChecksPandocAndSeedsTheDemoCv() throws Exception {
        // Startup must have found an installed Pandoc and seeded the demo CV named Alex MARTIN as
        // the current one.
        assertThat(pandocChecker.isPandocAvailable()).isTrue();
        assertThat(pandocChecker.getPandocVersion()).startsWith("pandoc ");
        mockMvc.perform(get("/api/v1/cv/current"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.info.name").value("Alex MARTIN"));
    }

    @Test
    void createReturnsTheCvAndRejectsAnInvalidNestedItem() throws Exception {
        mockMvc.perform(post("/api/v1/cv").contentType(MediaType.APPLICATION_JSON).content(INFO_ONLY))
                .andExpect(status().isCreated())
                .andExpect(jsonPath("$.id").isNumber())
                .andExpect(jsonPath("$.info.name").value("Jeanne Test"));

        // A single blank year inside one education item is enough to reject the whole CV with 400.
        String blankYear = "{\"info\":{\"name\":\"X\"},\"education\":[{\"year\":\"\",\"degree\":\"D\",\"institution\":\"I\",\"location\":\"L\"}]}";
        mockMvc.perform(post("/api/v1/cv").contentType(MediaType.APPLICATION_JSON).content(blankYear))
                .andExpect(status().isBadRequest());
    }

    @Test
    @DirtiesContext
    void updateChangesTheCurrentCvAndRefusesDeletedOrInvalid() throws Exception {
        // Renames the seeded CV, which is why the context is discarded after this test.
        long id = currentId();
        mockMvc.perform(put("/api/v1/cv/" + id).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"info\":{\"name\":\"Alex Nouveau\",\"title\":\"CTO\"}}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.info.title").value("CTO"));
        // The new name shows through /current, so the update changed the existing CV instead of
        // adding one.
        mockMvc.perform(get("/api/v1/cv/current")).andExpect(jsonPath("$.info.name").value("Alex Nouveau"));

        // An empty skill category is refused with 400 on update as well as on create.
        String badSkill = "{\"info\":{\"name\":\"X\"},\"skills\":[{\"category\":\"\",\"level\":\"1\",\"technologies\":[\"Java\"]}]}";
        mockMvc.perform(put("/api/v1/cv/" + id).contentType(MediaType.APPLICATION_JSON).content(badSkill))
                .andExpect(status().isBadRequest());

        // Once deleted, the id answers 404 to an update, even with a valid body.
        mockMvc.perform(delete("/api/v1/cv/" + id)).andExpect(status().isNoContent());
        mockMvc.perform(put("/api/v1/cv/" + id).contentType(MediaType.APPLICATION_JSON).content(INFO_ONLY))
                .andExpect(status().isNotFound());
    }

    @Test
    @DirtiesContext
    void deleteIsRepeatableAndMovesTheCurrentCvOn() throws Exception {
        // A second CV is created so that one remains after the seeded one is deleted.
        long seeded = currentId();
        create(INFO_ONLY);

        mockMvc.perform(delete("/api/v1/cv/" + seeded)).andExpect(status().isNoContent());
        // A second delete of the same id still answers 204, while an id never created answers 404,
        // so deleted CVs stay known.
        mockMvc.perform(delete("/api/v1/cv/" + seeded)).andExpect(status().isNoContent());
        mockMvc.perform(delete("/api/v1/cv/999999")).andExpect(status().isNotFound());
        // With the seeded CV gone, /current moves to a CV with a larger id.
        assertThat(currentId()).isGreaterThan(seeded);

        // Une fois tous les CV supprimés, il n'y a plus de CV courant
        while (mockMvc.perform(get("/api/v1/cv/current")).andReturn().getResponse().getStatus() == 200) {
            // Each pass deletes whatever is current, until /current stops answering 200.
            mockMvc.perform(delete("/api/v1/cv/" + currentId())).andExpect(status().isNoContent());
        }
        mockMvc.perform(get("/api/v1/cv/current")).andExpect(status().isNotFound());
    }

    @Test
    void generateRendersTheTemplateWithOrWithoutAcademicActivities() throws Exception {
        long id = currentId();
        // With academic=true the PDF includes the academic section, whose text contains UGB.
        String full = pdfText(body("/api/v1/cv/" + id + "/generate?format=PDF&academic=true", "application/pdf"));
        assertThat(full).contains("Alex MARTIN", "UGB");

        // Lowercase pdf is accepted too, and academic=false drops that section while keeping the
        // name.
        String simple = pdfText(body("/api/v1/cv/" + id + "/generate?format=pdf&academic=false", "application/pdf"));
        assertThat(simple).contains("Alex MARTIN").doesNotContain("UGB");

        // generate refuses DOCX with 400, although export supports it.
        mockMvc.perform(get("/api/v1/cv/" + id + "/generate?format=DOCX")).andExpect(status().isBadRequest());

        // A CV with only info must still render with academic=true, so the template copes with
        // absent lists and academic activities.
        long infoOnly = create(INFO_ONLY);
        assertThat(pdfText(body("/api/v1/cv/" + infoOnly + "/generate?format=PDF&academic=true", "application/pdf")))
                .contains("Jeanne Test");
    }

    @Test
    void exportGivesMarkdownPdfAndDocx() throws Exception {
        long id = currentId();
        // The Markdown upper-cases the name into the top heading and includes content from the
        // seeded CV.
        String markdown = new String(body("/api/v1/cv/" + id + "/export?format=MARKDOWN", "text/markdown"), StandardCharsets.UTF_8);
        assertThat(markdown).contains("# ALEX MARTIN", "Génie Logiciel", "2005");

        assertThat(pdfText(body("/api/v1/cv/" + id + "/export?format=PDF&academic=true", "application/pdf")))
                .contains("ALEX MARTIN");
        // The DOCX is checked through its raw XML body, where the upper-cased name appears.
        assertThat(docxText(body("/api/v1/cv/" + id + "/export?format=DOCX",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document")))
                .contains("ALEX MARTIN");

        // An info-only CV still exports, and its name becomes the upper-cased heading JEANNE TEST.
        long infoOnly = create(INFO_ONLY);
        assertThat(new String(body("/api/v1/cv/" + infoOnly + "/export?format=MARKDOWN", "text/markdown"), StandardCharsets.UTF_8))
                .contains("# JEANNE TEST");
    }

    @Test
    void exportRefusesUnknownFormatAndUnknownOrDeletedCv() throws Exception {
        // An unsupported format such as HTML gives 400, and an id that was never created gives
        // 404.
        mockMvc.perform(get("/api/v1/cv/" + currentId() + "/export?format=HTML")).andExpect(status().isBadRequest());
        mockMvc.perform(get("/api/v1/cv/999999/export?format=MARKDOWN")).andExpect(status().isNotFound());

        long deleted = create(INFO_ONLY);
        mockMvc.perform(delete("/api/v1/cv/" + deleted)).andExpect(status().isNoContent());
        // A deleted CV is treated like an unknown one and gives 404.
        mockMvc.perform(get("/api/v1/cv/" + deleted + "/export?format=MARKDOWN")).andExpect(status().isNotFound());
    }
}
