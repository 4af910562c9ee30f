/*
 * JPA entity for one row of academic_activities, collecting a CV's teaching and mentorship
 * records; saving, merging or deleting it cascades to both child lists.
 */
package com.cv.persistence.entity;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Table;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Entity
@Table(name="academic_activities")
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class AcademicActivitiesEntity {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * Inverse side only: the foreign key is the academic_activities_id column written through
     * CvDataEntity, so setting this field alone stores nothing.
     */
    @OneToOne(mappedBy = "academicActivities", fetch = FetchType.LAZY)
    private CvDataEntity cvData;

    /**
     * Dropping an element from this list deletes that child row on flush.
     */
    @OneToMany(mappedBy = "academicActivities", cascade = CascadeType.ALL, orphanRemoval = true)
    private List<TeachingEntity> teachings;

    @OneToMany(mappedBy = "academicActivities", cascade = CascadeType.ALL, orphanRemoval = true)
    private List<MentorshipGroupEntity> mentorships;

}
