package com.cv.domain;

import jakarta.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Contient les activités académiques (Enseignement et Encadrement).
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class AcademicActivities {

    @Valid
    private List<Teaching> teachings;

    @Valid
    private List<MentorshipGroup> mentorships;

    // Getters et Setters Lombok
}
