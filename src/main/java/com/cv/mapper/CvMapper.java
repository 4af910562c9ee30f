package com.cv.mapper;

import com.cv.domain.AcademicActivities;
import com.cv.domain.CvData;
import com.cv.domain.Education;
import com.cv.domain.Experience;
import com.cv.domain.Info;
import com.cv.domain.Skill;
import com.cv.domain.Teaching;
import com.cv.persistence.entity.AcademicActivitiesEntity;
import com.cv.persistence.entity.CvDataEntity;
import com.cv.persistence.entity.EducationEntity;
import com.cv.persistence.entity.ExperienceEntity;
import com.cv.persistence.entity.InfoEntity;
import com.cv.persistence.entity.SkillEntity;
import com.cv.persistence.entity.TeachingEntity;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;

@Mapper(componentModel = "spring")
public interface CvMapper {

    // --- CVDATA ---
    CvDataEntity toEntity(CvData dto);
    CvData toDomain(CvDataEntity entity);

    // --- INFO ---
    Info toDomain(InfoEntity entity);
    InfoEntity toEntity(Info dto);

    // --- ACADEMIC ACTIVITIES ---
    AcademicActivities toDomain(AcademicActivitiesEntity entity);
    AcademicActivitiesEntity toEntity(AcademicActivities dto);

    // --- EXPERIENCE ---
    List<Experience> mapExperienceEntitiesToDomains(List<ExperienceEntity> entities);
    List<ExperienceEntity> mapExperienceDomainsToEntities(List<Experience> domains);

    /**
     * Source and target share the name achievements, so this mapping, written through the
     * parameter name, matches the one MapStruct would make by default; the reverse direction below
     * does the same.
     */
    @Mapping(target = "achievements", source = "entity.achievements")
    Experience toDomain(ExperienceEntity entity);
    @Mapping(target = "achievements", source = "domain.achievements")
    ExperienceEntity toEntity(Experience domain);

    // --- EDUCATION ---
    List<Education> mapEducationEntitiesToDomains(List<EducationEntity> entities);
    List<EducationEntity> mapEducationDomainsToEntities(List<Education> domains);
    Education toDomain(EducationEntity entity);
    EducationEntity toEntity(Education dto);

    // --- SKILLS ---
    List<Skill> mapSkillEntitiesToDomains(List<SkillEntity> entities);
    List<SkillEntity> mapSkillDomainsToEntities(List<Skill> domains);

    /**
     * Same explicit same-name mapping as for achievements, here for a skill's technologies list.
     */
    @Mapping(target = "technologies", source = "entity.technologies")
    Skill toDomain(SkillEntity entity);
    @Mapping(target = "technologies", source = "domain.technologies")
    SkillEntity toEntity(Skill domain);

    // --- TEACHINGS ---
    List<Teaching> mapTeachingEntitiesToDomains(List<TeachingEntity> entities);
    List<TeachingEntity> mapTeachingDomainsToEntities(List<Teaching> domains);

    Teaching toDomain(TeachingEntity entity);
    TeachingEntity toEntity(Teaching dto);

}
