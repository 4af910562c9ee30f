/*
 * Maps one row of the teaching table, with a database-assigned identity key, recording an
 * institution, a period and the courses taught under an academic activities record.
 */
package com.cv.persistence.entity;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Entity
@Table(name = "teaching")
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class TeachingEntity {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * Fetched only on first access, through the academic_activities_id column, the same join
     * column name that mentorship groups use.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "academic_activities_id")
    private AcademicActivitiesEntity academicActivities;

    private String institution;

    private String period;

    /**
     * Course names are stored in teaching_courses, one row per name keyed by teaching_id. They are
     * saved and removed together with the teaching entry.
     */
    @ElementCollection
    @CollectionTable(name = "teaching_courses", joinColumns = @JoinColumn(name = "teaching_id"))
    @Column(name = "course")
    private List<String> courses;
}
