/*
 * Converts a whole CV between its domain tree and its entity tree by recursion. The CvData methods
 * hand each section to its per-type method, list methods loop over per-element methods, and the
 * protected helpers at the end cover languages, mentorship groups and mentees, which the interface
 * does not declare. Every method returns null for a null input, so a missing section or element
 * stays null on the other side instead of failing. String lists are copied into new ArrayLists so
 * neither tree holds the other's list. The class has no fields, so calls never depend on one
 * another.
 */
package com.cv.mapper;

import com.cv.domain.AcademicActivities;
import com.cv.domain.CvData;
import com.cv.domain.Education;
import com.cv.domain.Experience;
import com.cv.domain.Info;
import com.cv.domain.Language;
import com.cv.domain.Mentee;
import com.cv.domain.MentorshipGroup;
import com.cv.domain.Skill;
import com.cv.domain.Teaching;
import com.cv.persistence.entity.AcademicActivitiesEntity;
import com.cv.persistence.entity.CvDataEntity;
import com.cv.persistence.entity.EducationEntity;
import com.cv.persistence.entity.ExperienceEntity;
import com.cv.persistence.entity.InfoEntity;
import com.cv.persistence.entity.LanguageEntity;
import com.cv.persistence.entity.MenteeEntity;
import com.cv.persistence.entity.MentorshipGroupEntity;
import com.cv.persistence.entity.SkillEntity;
import com.cv.persistence.entity.TeachingEntity;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class CvMapperImpl implements CvMapper {

    /**
     * Builds the entity tree top-down, and each section goes through its own method, so a null
     * section only nulls that field. Example: a CvData with info null and two skills gives an
     * entity with info null and a skills list of two SkillEntity objects.
     */
    @Override
    public CvDataEntity toEntity(CvData dto) {
        if (dto == null) return null;

        CvDataEntity cvDataEntity = new CvDataEntity();
        cvDataEntity.setId(dto.getId());
        cvDataEntity.setInfo(toEntity(dto.getInfo()));
        cvDataEntity.setAcademicActivities(toEntity(dto.getAcademicActivities()));
        cvDataEntity.setSkills(mapSkillDomainsToEntities(dto.getSkills()));
        cvDataEntity.setExperiences(mapExperienceDomainsToEntities(dto.getExperiences()));
        cvDataEntity.setEducation(mapEducationDomainsToEntities(dto.getEducation()));
        cvDataEntity.setLanguages(languageListToLanguageEntityList(dto.getLanguages()));
        return cvDataEntity;
    }

    /**
     * Mirror of toEntity(CvData) over the same seven fields; setting academicActivities last has
     * no effect on the result, since each setter is independent.
     */
    @Override
    public CvData toDomain(CvDataEntity entity) {
        if (entity == null) return null;

        CvData cvData = new CvData();
        cvData.setId(entity.getId());
        cvData.setInfo(toDomain(entity.getInfo()));
        cvData.setSkills(mapSkillEntitiesToDomains(entity.getSkills()));
        cvData.setExperiences(mapExperienceEntitiesToDomains(entity.getExperiences()));
        cvData.setEducation(mapEducationEntitiesToDomains(entity.getEducation()));
        cvData.setLanguages(languageEntityListToLanguageList(entity.getLanguages()));
        cvData.setAcademicActivities(toDomain(entity.getAcademicActivities()));
        return cvData;
    }

    /**
     * Copies the eight profile fields one by one, so a field added to Info or InfoEntity must be
     * added here and in toEntity(Info); if it is forgotten nothing fails and the field simply
     * stays unset.
     */
    @Override
    public Info toDomain(InfoEntity entity) {
        if (entity == null) return null;

        Info.InfoBuilder info = Info.builder();
        info.name(entity.getName());
        info.title(entity.getTitle());
        info.experienceYears(entity.getExperienceYears());
        info.phone(entity.getPhone());
        info.email(entity.getEmail());
        info.status(entity.getStatus());
        info.nationality(entity.getNationality());
        info.profileSummary(entity.getProfileSummary());
        return info.build();
    }

    @Override
    public InfoEntity toEntity(Info dto) {
        if (dto == null) return null;

        InfoEntity.InfoEntityBuilder infoEntity = InfoEntity.builder();
        infoEntity.name(dto.getName());
        infoEntity.title(dto.getTitle());
        infoEntity.experienceYears(dto.getExperienceYears());
        infoEntity.phone(dto.getPhone());
        infoEntity.email(dto.getEmail());
        infoEntity.status(dto.getStatus());
        infoEntity.nationality(dto.getNationality());
        infoEntity.profileSummary(dto.getProfileSummary());
        return infoEntity.build();
    }

    /**
     * The domain object is built with a no-argument constructor and setters, while the entity side
     * uses a builder; both carry only teachings and mentorships, and mentorships go through the
     * protected group helpers.
     */
    @Override
    public AcademicActivities toDomain(AcademicActivitiesEntity entity) {
        if (entity == null) return null;

        AcademicActivities academicActivities = new AcademicActivities();
        academicActivities.setTeachings(mapTeachingEntitiesToDomains(entity.getTeachings()));
        academicActivities.setMentorships(mentorshipGroupEntityListToMentorshipGroupList(entity.getMentorships()));
        return academicActivities;
    }

    @Override
    public AcademicActivitiesEntity toEntity(AcademicActivities dto) {
        if (dto == null) return null;

        AcademicActivitiesEntity.AcademicActivitiesEntityBuilder academicActivitiesEntity = AcademicActivitiesEntity.builder();
        academicActivitiesEntity.teachings(mapTeachingDomainsToEntities(dto.getTeachings()));
        academicActivitiesEntity.mentorships(mentorshipGroupListToMentorshipGroupEntityList(dto.getMentorships()));
        return academicActivitiesEntity.build();
    }

    /**
     * Each list method presizes an ArrayList to the input size and keeps the input order. An empty
     * input gives an empty list, not null, and a null element gives a null entry, because the
     * per-element method returns null for it; three entities with the middle one null give a list
     * of three whose middle entry is null.
     */
    @Override
    public List<Experience> mapExperienceEntitiesToDomains(List<ExperienceEntity> entities) {
        if (entities == null) return null;

        List<Experience> list = new ArrayList<Experience>(entities.size());
        for (ExperienceEntity experienceEntity : entities) {
            list.add(toDomain(experienceEntity));
        }

        return list;
    }

    /**
     * Same loop as above in the entity direction.
     */
    @Override
    public List<ExperienceEntity> mapExperienceDomainsToEntities(List<Experience> domains) {
        if (domains == null) return null;

        List<ExperienceEntity> list = new ArrayList<ExperienceEntity>(domains.size());
        for (Experience experience : domains) {
            list.add(toEntity(experience));
        }

        return list;
    }

    /**
     * Achievements are copied into a new list so the domain and entity never share one; since the
     * elements are Strings, which are immutable, the copy is fully independent. When the entity's
     * list is null the builder call is skipped and the field keeps whatever the builder leaves
     * there.
     */
    @Override
    public Experience toDomain(ExperienceEntity entity) {
        if (entity == null) return null;

        Experience.ExperienceBuilder experience = Experience.builder();
        List<String> list = entity.getAchievements();
        if (list != null) {
            experience.achievements(new ArrayList<String>(list));
        }
        experience.title(entity.getTitle());
        experience.company(entity.getCompany());
        experience.sector(entity.getSector());
        experience.period(entity.getPeriod());
        return experience.build();
    }

    @Override
    public ExperienceEntity toEntity(Experience dto) {
        if (dto == null) return null;

        ExperienceEntity.ExperienceEntityBuilder experienceEntity = ExperienceEntity.builder();
        List<String> list = dto.getAchievements();
        if (list != null) {
            experienceEntity.achievements(new ArrayList<String>(list));
        }
        experienceEntity.title(dto.getTitle());
        experienceEntity.company(dto.getCompany());
        experienceEntity.sector(dto.getSector());
        experienceEntity.period(dto.getPeriod());
        return experienceEntity.build();
    }

    /**
     * Element-wise conversion of education entries, keeping order and null entries.
     */
    @Override
    public List<Education> mapEducationEntitiesToDomains(List<EducationEntity> entities) {
        if (entities == null) return null;

        List<Education> list = new ArrayList<Education>(entities.size());
        for (EducationEntity educationEntity : entities) {
            list.add(toDomain(educationEntity));
        }

        return list;
    }

    /**
     * Reverse of the loop above.
     */
    @Override
    public List<EducationEntity> mapEducationDomainsToEntities(List<Education> domains) {
        if (domains == null) return null;

        List<EducationEntity> list = new ArrayList<EducationEntity>(domains.size());
        for (Education education : domains) {
            list.add(toEntity(education));
        }

        return list;
    }

    /**
     * Education carries only year, degree, institution and location; any other field on either
     * class is not carried across.
     */
    @Override
    public Education toDomain(EducationEntity entity) {
        if (entity == null) return null;

        Education.EducationBuilder education = Education.builder();
        education.year(entity.getYear());
        education.degree(entity.getDegree());
        education.institution(entity.getInstitution());
        education.location(entity.getLocation());
        return education.build();
    }

    @Override
    public EducationEntity toEntity(Education dto) {
        if (dto == null) return null;

        EducationEntity.EducationEntityBuilder educationEntity = EducationEntity.builder();
        educationEntity.year(dto.getYear());
        educationEntity.degree(dto.getDegree());
        educationEntity.institution(dto.getInstitution());
        educationEntity.location(dto.getLocation());
        return educationEntity.build();
    }

    @Override
    public List<Skill> mapSkillEntitiesToDomains(List<SkillEntity> entities) {
        if (entities == null) return null;

        List<Skill> list = new ArrayList<Skill>(entities.size());
        for (SkillEntity skillEntity : entities) {
            list.add(toDomain(skillEntity));
        }

        return list;
    }

    /**
     * Reverse of the loop above.
     */
    @Override
    public List<SkillEntity> mapSkillDomainsToEntities(List<Skill> domains) {
        if (domains == null) return null;

        List<SkillEntity> list = new ArrayList<SkillEntity>(domains.size());
        for (Skill skill : domains) {
            list.add(toEntity(skill));
        }

        return list;
    }

    /**
     * Unlike the builder-based types, a Skill is made with its constructor and setters, so when
     * technologies is null the setter is skipped and the value the constructor gave stays.
     */
    @Override
    public Skill toDomain(SkillEntity entity) {
        if (entity == null) return null;

        Skill skill = new Skill();
        List<String> list = entity.getTechnologies();
        if (list != null) {
            skill.setTechnologies(new ArrayList<String>(list));
        }
        skill.setCategory(entity.getCategory());
        skill.setLevel(entity.getLevel());
        return skill;
    }

    /**
     * Copies category, level and a new technologies list into the entity builder; for example, a
     * skill with technologies ["Java", "SQL"] yields an entity holding its own two-element list.
     */
    @Override
    public SkillEntity toEntity(Skill dto) {
        if (dto == null) return null;

        SkillEntity.SkillEntityBuilder skillEntity = SkillEntity.builder();
        List<String> list = dto.getTechnologies();
        if (list != null) {
            skillEntity.technologies(new ArrayList<String>(list));
        }
        skillEntity.category(dto.getCategory());
        skillEntity.level(dto.getLevel());
        return skillEntity.build();
    }

    @Override
    public List<Teaching> mapTeachingEntitiesToDomains(List<TeachingEntity> entities) {
        if (entities == null) return null;

        List<Teaching> list = new ArrayList<Teaching>(entities.size());
        for (TeachingEntity teachingEntity : entities) {
            list.add(toDomain(teachingEntity));
        }

        return list;
    }

    /**
     * Reverse of the loop above, used only through toEntity(AcademicActivities).
     */
    @Override
    public List<TeachingEntity> mapTeachingDomainsToEntities(List<Teaching> domains) {
        if (domains == null) return null;

        List<TeachingEntity> list = new ArrayList<TeachingEntity>(domains.size());
        for (Teaching teaching : domains) {
            list.add(toEntity(teaching));
        }

        return list;
    }

    /**
     * Courses are copied like achievements and technologies; institution and period are always
     * set, even when null.
     */
    @Override
    public Teaching toDomain(TeachingEntity entity) {
        if (entity == null) return null;

        Teaching teaching = new Teaching();
        teaching.setInstitution(entity.getInstitution());
        teaching.setPeriod(entity.getPeriod());
        List<String> list = entity.getCourses();
        if (list != null) {
            teaching.setCourses(new ArrayList<String>(list));
        }
        return teaching;
    }

    @Override
    public TeachingEntity toEntity(Teaching dto) {
        if (dto == null) return null;

        TeachingEntity.TeachingEntityBuilder teachingEntity = TeachingEntity.builder();
        teachingEntity.institution(dto.getInstitution());
        teachingEntity.period(dto.getPeriod());
        List<String> list = dto.getCourses();
        if (list != null) {
            teachingEntity.courses(new ArrayList<String>(list));
        }
        return teachingEntity.build();
    }

    /**
     * Language helpers are protected rather than on the interface; the only callers shown are the
     * two CvData methods, and they copy just name and level.
     */
    protected LanguageEntity languageToLanguageEntity(Language language) {
        if (language == null) return null;

        LanguageEntity languageEntity = new LanguageEntity();
        languageEntity.setName(language.getName());
        languageEntity.setLevel(language.getLevel());
        return languageEntity;
    }

    /**
     * Same presized loop as the public list methods.
     */
    protected List<LanguageEntity> languageListToLanguageEntityList(List<Language> list) {
        if (list == null) return null;

        List<LanguageEntity> list1 = new ArrayList<LanguageEntity>(list.size());
        for (Language language : list) {
            list1.add(languageToLanguageEntity(language));
        }

        return list1;
    }

    /**
     * Reverse of languageToLanguageEntity.
     */
    protected Language languageEntityToLanguage(LanguageEntity languageEntity) {
        if (languageEntity == null) return null;

        Language language = new Language();
        language.setName(languageEntity.getName());
        language.setLevel(languageEntity.getLevel());
        return language;
    }

    /**
     * Reverse of languageListToLanguageEntityList.
     */
    protected List<Language> languageEntityListToLanguageList(List<LanguageEntity> list) {
        if (list == null) return null;

        List<Language> list1 = new ArrayList<Language>(list.size());
        for (LanguageEntity languageEntity : list) {
            list1.add(languageEntityToLanguage(languageEntity));
        }

        return list1;
    }

    /**
     * Copies the four mentee fields; mentees are reached only through a mentorship group.
     */
    protected Mentee menteeEntityToMentee(MenteeEntity menteeEntity) {
        if (menteeEntity == null) return null;

        Mentee mentee = new Mentee();
        mentee.setName(menteeEntity.getName());
        mentee.setPeriod(menteeEntity.getPeriod());
        mentee.setSubject(menteeEntity.getSubject());
        mentee.setDetails(menteeEntity.getDetails());
        return mentee;
    }

    /**
     * Loop called from mentorshipGroupEntityToMentorshipGroup for each group's mentees.
     */
    protected List<Mentee> menteeEntityListToMenteeList(List<MenteeEntity> list) {
        if (list == null) return null;

        List<Mentee> list1 = new ArrayList<Mentee>(list.size());
        for (MenteeEntity menteeEntity : list) {
            list1.add(menteeEntityToMentee(menteeEntity));
        }

        return list1;
    }

    /**
     * Second level of the nested mentorship tree: a group with three mentees becomes one
     * MentorshipGroup whose mentees list holds three Mentee objects, each converted by
     * menteeEntityToMentee.
     */
    protected MentorshipGroup mentorshipGroupEntityToMentorshipGroup(MentorshipGroupEntity mentorshipGroupEntity) {
        if (mentorshipGroupEntity == null) return null;

        MentorshipGroup mentorshipGroup = new MentorshipGroup();
        mentorshipGroup.setInstitutionName(mentorshipGroupEntity.getInstitutionName());
        mentorshipGroup.setMentees(menteeEntityListToMenteeList(mentorshipGroupEntity.getMentees()));
        return mentorshipGroup;
    }

    protected List<MentorshipGroup> mentorshipGroupEntityListToMentorshipGroupList(List<MentorshipGroupEntity> list) {
        if (list == null) return null;

        List<MentorshipGroup> list1 = new ArrayList<MentorshipGroup>(list.size());
        for (MentorshipGroupEntity mentorshipGroupEntity : list) {
            list1.add(mentorshipGroupEntityToMentorshipGroup(mentorshipGroupEntity));
        }

        return list1;
    }

    /**
     * Reverse of menteeEntityToMentee over the same four fields.
     */
    protected MenteeEntity menteeToMenteeEntity(Mentee mentee) {
        if (mentee == null) return null;

        MenteeEntity menteeEntity = new MenteeEntity();
        menteeEntity.setName(mentee.getName());
        menteeEntity.setPeriod(mentee.getPeriod());
        menteeEntity.setSubject(mentee.getSubject());
        menteeEntity.setDetails(mentee.getDetails());
        return menteeEntity;
    }

    /**
     * Loop called from mentorshipGroupToMentorshipGroupEntity.
     */
    protected List<MenteeEntity> menteeListToMenteeEntityList(List<Mentee> list) {
        if (list == null) return null;

        List<MenteeEntity> list1 = new ArrayList<MenteeEntity>(list.size());
        for (Mentee mentee : list) {
            list1.add(menteeToMenteeEntity(mentee));
        }

        return list1;
    }

    /**
     * Builder-based reverse of mentorshipGroupEntityToMentorshipGroup; a null mentees list stays
     * null because the list helper returns null.
     */
    protected MentorshipGroupEntity mentorshipGroupToMentorshipGroupEntity(MentorshipGroup mentorshipGroup) {
        if (mentorshipGroup == null) return null;

        MentorshipGroupEntity.MentorshipGroupEntityBuilder mentorshipGroupEntity = MentorshipGroupEntity.builder();
        mentorshipGroupEntity.institutionName(mentorshipGroup.getInstitutionName());
        mentorshipGroupEntity.mentees(menteeListToMenteeEntityList(mentorshipGroup.getMentees()));
        return mentorshipGroupEntity.build();
    }

    /**
     * Loop called from toEntity(AcademicActivities) for the mentorships field, keeping group
     * order.
     */
    protected List<MentorshipGroupEntity> mentorshipGroupListToMentorshipGroupEntityList(List<MentorshipGroup> list) {
        if (list == null) return null;

        List<MentorshipGroupEntity> list1 = new ArrayList<MentorshipGroupEntity>(list.size());
        for (MentorshipGroup mentorshipGroup : list) {
            list1.add(mentorshipGroupToMentorshipGroupEntity(mentorshipGroup));
        }

        return list1;
    }
}
