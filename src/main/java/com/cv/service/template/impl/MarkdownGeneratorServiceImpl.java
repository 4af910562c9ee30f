/*
 * Builds a Markdown CV straight from CvData, in fixed order: header, profile, skills, experiences,
 * an optional academic heading, education, and a dated footer. Sections are separated by "---"
 * rules. The skills, experiences, achievements, technologies and education lists are iterated
 * without null checks, so each must be non-null.
 */
package com.cv.service.template.impl;

import com.cv.domain.CvData;
import com.cv.service.template.MarkdownGeneratorService;

import java.time.LocalDate;

import org.springframework.stereotype.Service;

@Service
public class MarkdownGeneratorServiceImpl implements MarkdownGeneratorService {

    @Override
    public String generate(CvData data, boolean includeAcademicActivities) {
        StringBuilder markdown = new StringBuilder();

        // --- 1. HEADER (Informations Personnelles) ---
        markdown.append("# ").append(data.getInfo().getName().toUpperCase()).append("\n");
        markdown.append("## ").append(data.getInfo().getTitle()).append("\n\n");
 
       
        markdown.append("---").append("\n");

        // --- 2. PROFIL ---
        markdown.append("# PROFIL PROFESSIONNEL\n");
        markdown.append(data.getInfo().getProfileSummary()).append("\n\n");

        markdown.append("---").append("\n");

        // --- 3. TECHNICAL SKILLS ---
        markdown.append("# COMPÉTENCES TECHNIQUES\n\n");
        // Each skill yields one bullet, and its technologies are joined with commas.
        data.getSkills().forEach(skill -> {
            String technologies = String.join(", ", skill.getTechnologies());
            // For example, category "Backend", level 4 and technologies ["Java", "Spring"] give "*
            // **Backend** (Niveau 4) : Java, Spring".
            markdown.append("* **").append(skill.getCategory()).append("** (Niveau ").append(skill.getLevel()).append(") : ").append(technologies).append("\n");
        });
        markdown.append("\n");
        markdown.append("---").append("\n");

        // --- 4. EXPERIENCE ---
        markdown.append("# EXPÉRIENCES PROFESSIONNELLES\n\n");
        data.getExperiences().forEach(exp -> {
            markdown.append("### ").append(exp.getTitle()).append(" | ").append(exp.getCompany()).append("\n");
            markdown.append("**").append(exp.getPeriod()).append("**\n");
            // Achievements become plain bullets directly under the period line of their
            // experience.
            exp.getAchievements().forEach(ach -> {
                markdown.append("* ").append(ach).append("\n");
            });
            markdown.append("\n");
        });

        // --- 5. ACADEMIC ACTIVITIES ---
        if (includeAcademicActivities && data.getAcademicActivities() != null) {
            markdown.append("---").append("\n");
            markdown.append("# ACTIVITÉS ACADÉMIQUES\n\n");
        }

        // --- 6. EDUCATION ---
        markdown.append("---").append("\n");
        markdown.append("# FORMATION\n\n");
        data.getEducation().forEach(edu -> {
            markdown.append("* **").append(edu.getYear()).append(" :** ").append(edu.getDegree()).append(", ").append(edu.getInstitution()).append("\n");
        });
        markdown.append("\n");
        
        // --- 7. FOOTER (Pied de page) ---
        markdown.append("---").append("\n");
        // LocalDate.now() uses the system default time zone, so the same data yields different
        // text on different days.
        markdown.append("Généré le: ").append(LocalDate.now().toString()).append("\n");

        return markdown.toString();
    }
}
