/*
 * Serves a CV rendered by DocumentGenerationService as a downloadable attachment. The returned
 * file's parent directory is treated as scratch space that also holds cv-input.md. The bytes are
 * read into memory and the content type is taken from the requested Format. Once a file has been
 * returned, both files and their directory are deleted, whether or not building the response
 * succeeds.
 */
package com.cv.presentation;

import com.cv.service.pandoc.DocumentGenerationService;
import com.cv.service.pandoc.Format;

import java.io.File;
import java.nio.file.Files;

import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/v1/cv")
public class DocumentController {

    private final DocumentGenerationService documentGenerationService;

    public DocumentController(DocumentGenerationService documentGenerationService) {
        this.documentGenerationService = documentGenerationService;
    }

    @GetMapping("/{cvId}/pandoc")
    public ResponseEntity<ByteArrayResource> generateDocument(
            @PathVariable("cvId") Long cvId,
            @RequestParam Format format) {

        // Declared outside the try so that the finally block can see it; it stays null when
        // generate throws, and then nothing is deleted.
        File generatedFile = null;
        try {
            generatedFile = documentGenerationService.generate(cvId, format);

            // Read into memory: the finally block deletes the file before the response is written.
            ByteArrayResource resource = new ByteArrayResource(Files.readAllBytes(generatedFile.toPath()));

            MediaType type = switch (format) {
                case PDF -> MediaType.APPLICATION_PDF;
                case WORD -> MediaType.valueOf("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
                case TEXT -> MediaType.TEXT_PLAIN;
            };

            // The file length is read while the return expression is built, which happens before
            // the finally block deletes the file.
            return ResponseEntity.ok()
                    .header("Content-Disposition", "attachment;filename=\"" + generatedFile.getName() + "\"")
                    .contentType(type)
                    .contentLength(generatedFile.length())
                    .body(resource);

        } catch (IllegalStateException e) {
            // IllegalStateException gives the same bodiless 500 as any other failure, only without
            // printing the stack trace.
            return ResponseEntity.internalServerError().build();
        } catch (Exception e) {
            e.printStackTrace();
            return ResponseEntity.internalServerError().build();
        } finally {
            // Deletion order matters: File.delete removes a directory only when it is empty, so
            // both files go first; every delete result is ignored.
            if (generatedFile != null) {
                File tempDir = generatedFile.getParentFile();
                new File(tempDir, "cv-input.md").delete();
                generatedFile.delete();
                tempDir.delete();
            }
        }
    }
}
