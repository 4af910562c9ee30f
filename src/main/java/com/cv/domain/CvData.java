/*
 * Holds one whole CV as plain data: an id, the personal info, lists of skills, experiences,
 * education and languages, and the academic activities. Each @Valid makes validation descend into
 * that part, so one bad nested item rejects the whole CV.
 */
package com.cv.domain;

import jakarta.validation.Valid;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Modèle métier complet d'un CV. Les parties imbriquées sont validées avec le CV.
 */
@Data
@NoArgsConstructor
public class CvData {

    private Long id;

    @Valid
    private Info info;

    @Valid
    private List<Skill> skills;

    @Valid
    private List<Experience> experiences;

    @Valid
    private List<Education> education;

    @Valid
    private List<Language> languages;

    @Valid
    private AcademicActivities academicActivities;

    // Getters et Setters Lombok
}
