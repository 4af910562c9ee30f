/*
 * Builds a Markdown CV from a CvData object. It writes the name as a top heading and a horizontal
 * rule, then passes one shared StringBuilder to a private helper for each section, in a fixed
 * order: contact information, experience, education, skills, languages and, when present, academic
 * activities. Each list-based helper returns before writing its heading when its list is null or
 * empty, so such a section disappears entirely. The contact section is always written, so CvData
 * must carry a non-null Info. PandocDocumentGenerationService uses the resulting text as pandoc's
 * input.
 */
package com.cv.service.pandoc;

import com.cv.domain.AcademicActivities;
import com.cv.domain.CvData;
import com.cv.domain.Education;
import com.cv.domain.Experience;
import com.cv.domain.Info;
import com.cv.domain.Language;
import com.cv.domain.Skill;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class MarkdownConverter {

    /**
     * Convertit un objet CvData en une chaîne de caractères Markdown.
     * @param cvData L'objet contenant toutes les données du CV.
     * @return Le texte formaté en Markdown.
     */
    public String convert(CvData cvData) {
        // Every helper appends to this same builder, so the order of the calls below is the order
        // of the sections in the output.
        StringBuilder md = new StringBuilder();

        // Titre (Nom)
        md.append("# ").append(cvData.getInfo().getName()).append("\n\n");
        md.append("---").append("\n\n");

        // Section Informations Personnelles
        appendInfo(md, cvData.getInfo());

        // Section Expériences
        appendExperiences(md, cvData.getExperiences());

        // Section Formation
        appendEducation(md, cvData.getEducation());

        // Section Compétences
        appendSkills(md, cvData.getSkills());

        // Section Langues
        appendLanguages(md, cvData.getLanguages());

        // Section Activités Académiques (optionnelle)
        if (cvData.getAcademicActivities() != null) {
            // A null value skips the whole section, heading included; a non-null value with both
            // lists empty still writes the heading.
            appendAcademicActivities(md, cvData.getAcademicActivities());
        }

        return md.toString();
    }

    // --- Méthodes d'aide pour construire les sections ---

    private void appendInfo(StringBuilder md, Info info) {
        // Written unconditionally: any null field shows up as "null" in the document rather than
        // being left out.
        md.append("## 📧 Contact & Informations Personnelles\n");
        md.append("* **Name:** ").append(info.getName()).append("\n");
        md.append("* **Title:** ").append(info.getTitle()).append("\n");
        md.append("* **Experience:** ").append(info.getExperienceYears()).append("\n");
        md.append("* **Téléphone:** ").append(info.getPhone()).append("\n");
        md.append("* **Status:** ").append(info.getStatus()).append("\n");
        md.append("* **Nationality:** ").append(info.getNationality()).append("\n");
        md.append("* **Summary:** ").append(info.getProfileSummary()).append("\n\n");
    }

    private void appendExperiences(StringBuilder md, List<Experience> experiences) {
        // Returning before the heading means an empty list leaves no orphan "##" heading.
        if (experiences == null || experiences.isEmpty()) return;

        md.append("## 💼 Expérience Professionnelle\n");
        experiences.forEach(exp -> {
            // For example, title "Dev", company "Acme" and sector "IT" give "### Dev (Acme, IT)".
            md.append("### ").append(exp.getTitle())
                    .append(" (").append(exp.getCompany()).append(", ").append(exp.getSector()).append(")\n");
            // The blank line after each entry ends the bullet list, so the next "###" heading
            // starts its own block.
            md.append("* Période: ").append(exp.getPeriod()).append("\n\n");
        });
        // This extra newline separates the section from the heading that follows.
        md.append("\n");
    }

    private void appendEducation(StringBuilder md, List<Education> educationList) {
        if (educationList == null || educationList.isEmpty()) return;

        md.append("## 🎓 Formation\n");
        educationList.forEach(edu -> {
            md.append("### ").append(edu.getDegree()).append("\n");
            md.append("* Institution: **").append(edu.getInstitution()).append("**\n");
            md.append("* Année: **").append(edu.getYear()).append("**\n");
            md.append("* Lieu: ").append(edu.getLocation()).append("\n\n");
        });
        md.append("\n");
    }

    private void appendSkills(StringBuilder md, List<Skill> skills) {
        if (skills == null || skills.isEmpty()) return;

        md.append("## ⚙️ Compétences Techniques\n");
        skills.forEach(skill -> {
            // For example, category "Java" with level "Expert" becomes "* **Java:** Expert".
            md.append("* **").append(skill.getCategory()).append(":** ").append(skill.getLevel()).append("\n");
        });
        md.append("\n");
    }

    private void appendLanguages(StringBuilder md, List<Language> languages) {
        if (languages == null || languages.isEmpty()) return;

        md.append("## 🌐 Langues\n");
        // Same bullet shape as the skills, for example "* **French:** Native".
        languages.forEach(lang -> {
            md.append("* **").append(lang.getName()).append(":** ").append(lang.getLevel()).append("\n");
        });
        md.append("\n");
    }

    private void appendAcademicActivities(StringBuilder md, AcademicActivities activities) {
        // Written before either sub-list is checked, so this heading always appears once the
        // method is called.
        md.append("## 📚 Activités Académiques\n");
        // Enseignements
        if (activities.getTeachings() != null && !activities.getTeachings().isEmpty()) {
            md.append("### Enseignement\n");
            activities.getTeachings().forEach(teaching -> {
                // The two-space indent still forms a plain list item in Markdown, because up to
                // three leading spaces are allowed.
                md.append("  * Institution: ").append(teaching.getInstitution()).append("\n");
                md.append("  * Période: ").append(teaching.getPeriod()).append("\n\n");
            });
        }

        // Mentorat
        if (activities.getMentorships() != null && !activities.getMentorships().isEmpty()) {
            md.append("### Mentorat\n");
            activities.getMentorships().forEach(mentorship -> {
                // Each mentorship becomes one bullet under the "Thème" label, showing its
                // institution name, with no blank line between bullets.
                md.append("* **Thème:** ").append(mentorship.getInstitutionName()).append("\n");
            });
        }

        // Closing blank line, kept as the last line of the output.
        md.append("\n");
    }
}
