/*
 * Loads a CV by ID through the repository and mapper, and renders a CvData as short Markdown
 * covering contact details, experiences and, when present, teachings.
 */
package com.cv.service;

import com.cv.domain.CvData;
import com.cv.mapper.CvMapper;
import com.cv.persistence.repository.CvDataRepository;

import java.util.NoSuchElementException;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Service métier pour la récupération et la génération de contenu du CV.
 */
@Service
public class CvDataService {

    private final CvDataRepository cvRepository;
    private final CvMapper cvMapper;

    public CvDataService(CvDataRepository cvRepository, CvMapper cvMapper) {
        this.cvRepository = cvRepository;
        this.cvMapper = cvMapper;
    }

    /**
     * Récupère le CV par ID et le convertit en objet métier Domain.
     * @param id ID du CV.
     * @return L'objet métier CvData.
     */
    @Transactional(readOnly = true)
    public CvData getCvById(Long id) {
        // findById does not filter on the deleted flag, so soft-deleted CVs are returned too; an
        // unknown ID raises NoSuchElementException rather than ResourceNotFoundException.
        return cvRepository.findById(id)
                .map(cvMapper::toDomain)
                .orElseThrow(() -> new NoSuchElementException("CV non trouvé pour l'ID: " + id));
    }

    /**
     * Expects getInfo and getExperiences to be non-null; an empty experience list still prints the
     * section heading.
     */
    public String generateMarkdown(CvData cvData) {
        StringBuilder markdown = new StringBuilder();

        markdown.append("# ").append(cvData.getInfo().getName()).append("\n\n");
        markdown.append("### Contact\n");
        markdown.append("* Email: ").append(cvData.getInfo().getEmail()).append("\n");
        markdown.append("* Téléphone: ").append(cvData.getInfo().getPhone()).append("\n\n");

        markdown.append("## Expérience Professionnelle\n");
        cvData.getExperiences().forEach(exp -> {
            markdown.append("### ").append(exp.getTitle()).append(" (").append(exp.getCompany()).append(")\n");
            markdown.append("* Période: ").append(exp.getPeriod()).append("\n\n");
        });

        // The academic section appears only when activities exist and their teaching list is
        // non-empty.
        if (cvData.getAcademicActivities() != null && !cvData.getAcademicActivities().getTeachings().isEmpty()) {
            markdown.append("## Activités Académiques\n");

            // Each teaching becomes one bullet, e.g. courses [Java, SQL] at X during P give "*
            // **Enseignement:** Java, SQL à X (P)".
            cvData.getAcademicActivities().getTeachings().forEach(teaching -> {
                markdown.append("* **Enseignement:** ").append(String.join(", ", teaching.getCourses())).append(" à ")
                        .append(teaching.getInstitution()).append(" (").append(teaching.getPeriod()).append(")\n");
            });
            markdown.append("\n");
        }

        return markdown.toString();
    }
}
