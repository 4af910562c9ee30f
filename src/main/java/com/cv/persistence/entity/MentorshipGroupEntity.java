/*
 * Maps one row of the mentorship_group table, with a key assigned by the database identity column
 * on insert. Each group links to an academic activities record and owns its mentees, and Lombok
 * supplies accessors, equality, toString and a builder.
 */
package com.cv.persistence.entity;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Entity
@Table(name = "mentorship_group")
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class MentorshipGroupEntity {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private String period;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "academic_activities_id")
    private AcademicActivitiesEntity academicActivities;

    private String institutionName;

    private String subject;

    private String name;

    private String details;

    /**
     * Mentees hold the foreign key through their mentorshipGroup field, which must be set for them
     * to appear here. Saving or deleting the group cascades to its mentees, and removing a mentee
     * from this list deletes its row.
     */
    @OneToMany(mappedBy = "mentorshipGroup", cascade = CascadeType.ALL, orphanRemoval = true)
    private List<MenteeEntity> mentees;
}
