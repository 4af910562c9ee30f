/*
 * Exposes CV HTTP endpoints under /api/v1/cv and passes every operation to CvService, turning its
 * outcomes into status codes. Read, update, export and delete catch ResourceNotFoundException and
 * answer 404 with no body, while create answers 201 with the saved CV. Two export routes coexist.
 * /export picks MARKDOWN, PDF or DOCX and sets a matching content type. /generate produces only
 * PDF through a template-based path and learns of a missing CV through ResponseStatusException
 * instead.
 */
package com.cv.presentation;

import com.cv.domain.CvData;
import com.cv.domain.CvFormat;
import com.cv.exception.ResourceNotFoundException;
import com.cv.service.CvService;

import jakarta.validation.Valid;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;

@RestController
@RequestMapping("/api/v1/cv")
public class CvController {

    private final CvService cvService;

    public CvController(CvService cvService) {
        this.cvService = cvService;
    }

    /**
     * Returns whatever CV the service treats as current, and answers 404 with an empty body when
     * there is none.
     */
    @GetMapping("/current")
    public ResponseEntity<CvData> getActiveCv() {
        try {
            CvData cv = cvService.getCurrentCv();
            return ResponseEntity.ok(cv);
        } catch (ResourceNotFoundException e) {
            return ResponseEntity.status(HttpStatus.NOT_FOUND).build();
        }
    }

    @PostMapping
    public ResponseEntity<CvData> createCv(@Valid @RequestBody CvData cvData) {
        CvData createdCv = cvService.createCv(cvData);
        return new ResponseEntity<>(createdCv, HttpStatus.CREATED);
    }

    /**
     * An unknown ID and a soft-deleted CV both surface as ResourceNotFoundException and end as
     * 404.
     */
    @PutMapping("/{id}")
    public ResponseEntity<CvData> updateCv(@PathVariable Long id, @Valid @RequestBody CvData cvData) {
        try {
            return ResponseEntity.ok(cvService.updateCv(id, cvData));
        } catch (ResourceNotFoundException e) {
            return ResponseEntity.status(HttpStatus.NOT_FOUND).build();
        }
    }

    /**
     * Exporte le CV en MARKDOWN, PDF ou DOCX. format est lié par nom de constante, donc une valeur
     * inconnue donne 400 avant l'appel de cette méthode.
     */
    @GetMapping("/{id}/export")
    public ResponseEntity<byte[]> exportCv(
            @PathVariable("id") Long id,
            @RequestParam("format") CvFormat format,
            @RequestParam(value = "academic", defaultValue = "false") boolean academic) {
        try {
            byte[] content = cvService.generateCv(id, format, academic);
            // A switch expression must cover every CvFormat constant, so adding a format needs a
            // case here as well as in the service.
            MediaType type = switch (format) {
                case MARKDOWN -> MediaType.valueOf("text/markdown");
                case PDF -> MediaType.APPLICATION_PDF;
                case DOCX -> MediaType.valueOf("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
            };
            return ResponseEntity.ok().contentType(type).body(content);
        } catch (ResourceNotFoundException e) {
            return ResponseEntity.status(HttpStatus.NOT_FOUND).build();
        }
    }

    /**
     * Also answers 204 when the CV was already soft-deleted, since the service returns quietly in
     * that case; only an unknown ID gives 404.
     */
    @DeleteMapping("/{id}")
    public ResponseEntity<Void> softDeleteCv(@PathVariable Long id) {
        try {
            cvService.softDeleteCv(id);
            return ResponseEntity.noContent().build();
        } catch (ResourceNotFoundException e) {
            return ResponseEntity.status(HttpStatus.NOT_FOUND).build();
        }
    }

    /**
     * Génère le CV au format PDF.
     * @param id L'ID du CV.
     * @param format Format (seulement PDF supporté ici).
     * @param academic Détermine le template à utiliser.
     * @return Le fichier PDF en tant qu'octets.
     */
    @GetMapping("/{id}/generate")
    public ResponseEntity<byte[]> generatePdf(
            @PathVariable("id") Long id,
            @RequestParam(value = "format", defaultValue = "PDF") String format,
            @RequestParam(value = "academic", defaultValue = "false") boolean academic) {

        // The comparison ignores case, so format=pdf or an omitted format passes; any other value
        // gets 400 before the service is called.
        if (!"PDF".equalsIgnoreCase(format)) {
            // Pour ce contrôleur, nous ne supportons que le PDF
            return new ResponseEntity<>(HttpStatus.BAD_REQUEST);
        }

        try {
            // The academic flag only chooses the template: true selects the full one and false the
            // simple one.
            byte[] pdfBytes = cvService.generateCvPdf(id, academic);

            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_PDF);
            String filename = "CV_Jean_Martin.pdf";

            // Sends a form-data Content-Disposition whose name and filename are the same fixed
            // value, whatever the CV ID.
            headers.setContentDispositionFormData(filename, filename);
            headers.setCacheControl("must-revalidate, post-check=0, pre-check=0");

            return new ResponseEntity<>(pdfBytes, headers, HttpStatus.OK);

        } catch (ResponseStatusException e) {
            // Un ID inconnu donne le statut de l'exception (404).
            return new ResponseEntity<>(e.getStatusCode());
        } catch (Exception e) {
            // Log l'erreur
            System.err.println("Erreur lors de la génération du PDF: " + e.getMessage());
            e.printStackTrace();
            // Every other failure ends here as a bodiless 500.
            return new ResponseEntity<>(HttpStatus.INTERNAL_SERVER_ERROR);
        }
    }
}
