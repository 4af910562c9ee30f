/*
 * JPA entity for the root cv_data row: it holds the foreign keys to its info and
 * academic-activities rows, while skill, experience, education and language rows point back to it.
 * Every association cascades all operations, so persisting or removing a CV carries its whole
 * graph with it.
 */
package com.cv.persistence.entity;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Table;
import lombok.Data;

import java.util.List;

@Entity
@Table(name="cv_data")
@Data
public class CvDataEntity {

        @Id
        @GeneratedValue(strategy = GenerationType.IDENTITY)
        private Long id;

        /**
         * Starts false for every newly constructed instance, and a primitive boolean column cannot
         * hold null.
         */
        private boolean deleted = false;

        @OneToOne(cascade = CascadeType.ALL,fetch = FetchType.LAZY)
        @JoinColumn(name = "info_id", unique = true)
        private InfoEntity info;

        @OneToOne(cascade = CascadeType.ALL,fetch = FetchType.LAZY)
        @JoinColumn(name = "academic_activities_id", unique = true)
        private AcademicActivitiesEntity academicActivities;

        /**
         * Each child's own cvData field decides the stored link, so adding to this list alone
         * saves no link.
         */
        @OneToMany(mappedBy = "cvData", cascade = CascadeType.ALL, orphanRemoval = true)
        private List<SkillEntity> skills;

        @OneToMany(mappedBy = "cvData", cascade = CascadeType.ALL, orphanRemoval = true)
        private List<ExperienceEntity> experiences;

        @OneToMany(mappedBy = "cvData", cascade = CascadeType.ALL, orphanRemoval = true)
        private List<EducationEntity> education;

        @OneToMany(mappedBy = "cvData", cascade = CascadeType.ALL, orphanRemoval = true)
        private List<LanguageEntity> languages;

}
