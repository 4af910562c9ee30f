/*
 * Seeds the database with one fixed CV at startup when the repository holds no rows, and can also
 * produce that same CV as a domain object without saving it. initData runs once after
 * construction: it checks the row count, builds a CvDataEntity graph through the private factory
 * methods, saves it, and prints its id and a test request address built from the server port. Each
 * factory method receives the parent entity and gives every child a back-reference to it before
 * the parent setter attaches the children, so both sides of each association are filled before
 * save. The academic part adds a second level, where teaching and mentorship entries are tied to
 * their AcademicActivitiesEntity only after that parent has been built.
 */
package com.cv.data;

import com.cv.domain.CvData;
import com.cv.mapper.CvMapper;
import com.cv.persistence.entity.AcademicActivitiesEntity;
import com.cv.persistence.entity.CvDataEntity;
import com.cv.persistence.entity.EducationEntity;
import com.cv.persistence.entity.ExperienceEntity;
import com.cv.persistence.entity.InfoEntity;
import com.cv.persistence.entity.LanguageEntity;
import com.cv.persistence.entity.MentorshipGroupEntity;
import com.cv.persistence.entity.SkillEntity;
import com.cv.persistence.entity.TeachingEntity;
import com.cv.persistence.repository.CvDataRepository;

import jakarta.annotation.PostConstruct;

import java.util.ArrayList;
import java.util.List;

import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * Initialise les données du CV dans la base de données au démarrage, si elle est vide.
 * Sert de Data-Seed pour la démo du POC.
 */
@Component
public class CvDataInitializer {

    /**
     * Used only by initData, for the emptiness check and the single save.
     */
    private final CvDataRepository cvRepository;
    /**
     * Used only by the public domain-building method; the seeding path never converts to the
     * domain model.
     */
    private final CvMapper cvMapper; // Conversion Entité -> Domaine
    /**
     * Read only in initData to find the port shown in the printed test address; it is assigned
     * once, in the constructor.
     */
    private Environment environment; // Lecture du port du serveur

    // Injection du Repository, du Mapper et de l'Environment
    public CvDataInitializer(CvDataRepository cvRepository, CvMapper cvMapper, Environment environment) {
        // Spring calls this single constructor with all three beans, so no @Autowired annotation
        // is needed.
        this.cvRepository = cvRepository;
        this.cvMapper = cvMapper;
        this.environment = environment;
    }

    /**
     * Runs once, after the three fields are injected and before the bean is handed out. The count
     * guard makes seeding depend on the database state. With a persistent database, a second start
     * finds rows, and nothing is inserted or printed. With a fresh in-memory database, the CV is
     * inserted on every start. Any existing row, even one unrelated to this CV, skips seeding
     * completely.
     */
    @PostConstruct
    public void initData() {
        // Vérifie si la base de données est vide pour éviter de dupliquer les données
        if (cvRepository.count() == 0) {
            // Messages go to standard output and appear only on the seeding path, so a start with
            // no such lines means the table already had rows.
            System.out.println("--- Initialisation des données du CV en cours ---");

            // 1. Construire l'objet Entité
            CvDataEntity cvDataEntity = buildMaodoDiopCvEntity();

            // 2. Persistance de l'Entité
            cvRepository.save(cvDataEntity);
            // The return value of save is discarded; everything below keeps working with the
            // object that was passed in.
            System.out.println("--- Données du CV sauvegardées avec succès. ---");

            // 3. Affichage de l'ID unique pour les tests d'API
            System.out.println("--- INITIALISATION DU POC RÉUSSIE ---");
            // The id is read from the original instance, not from the object returned by save. The
            // printed value therefore depends on the repository filling in the id on that same
            // object; otherwise "null" is printed.
            System.out.println("CV inséré avec l'ID: " + cvDataEntity.getId());

            // 4. Récupération du port : on tente d'abord local.server.port,
            // sinon on utilise la propriété 'server.port' (8080 par défaut).
            String port = environment.getProperty("local.server.port");
            // local.server.port is set by Spring Boot once the embedded web server has started,
            // which can be later than this @PostConstruct call, so the value may be absent here
            // and the configured property is used instead.
            if (port == null) {
                // Example: with neither property defined, port becomes "8080". With server.port=0,
                // which asks for a random port, "0" is printed rather than the real port.
                port = environment.getProperty("server.port", "8080");
            }

            // The first %s receives the port and the second the entity id. With the default port
            // and an id of 1, the host part ends in :8080 and the path segment after cv/ is 1. The
            // query string is fixed to PDF output with academic content included.
            String testUrl = String.format("URL de test : http://localhost:%s/api/v1/cv/%s/generate?format=PDF&academic=true",
                    port, cvDataEntity.getId());
            // Only printed; no request is sent and nothing here checks that the endpoint exists.
            System.out.println(testUrl);
        }
    }

    // -------------------------------------------------------------------------
    // Construit le CV et le convertit en modèle de domaine.
    public CvData buildMaodoDiopCv() {
        // Builds a brand-new entity graph on every call, separate from the one saved at startup.
        // This graph is never persisted, so its id and every child id stay null.
        CvDataEntity entity = buildMaodoDiopCvEntity();
        // The domain object comes entirely from the mapper; this method adds nothing after the
        // conversion.
        return cvMapper.toDomain(entity);
    }
    // -------------------------------------------------------------------------

    /**
     * Construit l'entité CV complète avec ses sous-entités.
     */
    private CvDataEntity buildMaodoDiopCvEntity() {
        // Children are created with this still-empty parent as their back-reference, and each
        // setter below then attaches them. The order of the six steps only affects which setter
        // runs first; no step reads another step's result.
        CvDataEntity cvData = new CvDataEntity();

        // 1. Informations Personnelles (InfoEntity)
        InfoEntity info = createInfoEntity(cvData);
        // A single object, unlike the collections below; the builder already set its cvData, so
        // the one-to-one link is filled on both sides.
        cvData.setInfo(info);

        // 2. Langues (LanguageEntity)
        List<LanguageEntity> languages = createLanguageEntities(cvData);
        // Unmodifiable list from List.of, so anything that later tries to add or remove a language
        // through this entity gets UnsupportedOperationException unless the list is replaced
        // first.
        cvData.setLanguages(languages);

        // 3. Compétences Techniques (SkillEntity)
        List<SkillEntity> skills = createSkillEntities(cvData);
        // Also an unmodifiable List.of list of four skill groups.
        cvData.setSkills(skills);

        // 4. Formations (EducationEntity)
        List<EducationEntity> education = createEducationEntities(cvData);
        // Three entries, unmodifiable, in descending year order.
        cvData.setEducation(education);

        // 5. Expériences (ExperienceEntity)
        List<ExperienceEntity> experiences = createExperienceEntities(cvData);
        // Unlike the other collections, this one is a mutable ArrayList, so it can still be
        // extended after construction.
        cvData.setExperiences(experiences);

        // 6. Activités Académiques (AcademicActivitiesEntity)
        AcademicActivitiesEntity academicActivities = createAcademicActivitiesEntity(cvData);
        // Built last. Its teaching and mentorship children point to this AcademicActivitiesEntity,
        // not directly to cvData; only the academic entity itself holds cvData.
        cvData.setAcademicActivities(academicActivities);

        // Laisse l'ID nul; la persistance s'en charge.
        return cvData;
    }

    // --- Méthodes de Construction des Sous-Entités ---

    private InfoEntity createInfoEntity(CvDataEntity cvData) {
        // All values are fixed strings and nothing is validated. experienceYears is a String, so
        // the trailing "+" is kept as typed. The phone field holds two numbers in one string,
        // separated by " / ".
        return InfoEntity.builder()
                .cvData(cvData)
                .name("Alex MARTIN")
                .title("Architecte Technique | Lead DevOps")
                .experienceYears("16+")
                .phone("(+221)700000000 / 760000000")
                .email("alex.martin@mail.example")
                .status("Marié")
                .nationality("Sénégalaise")
                .profileSummary("Architecte Technique Senior (16+ ans) spécialisé en Architecture à Micro-services et DevOps. Expertise prouvée dans la refonte de systèmes critiques (Télécoms, Finance) et le leadership technique. Expert de niveau 3 en Génie Logiciel (Java/Spring Boot) et méthodologies Clean Architecture/Clean Code.")
                .build();
    }

    /**
     * Each language is a name plus a level label, both free text; the order given here is the
     * order stored in the list.
     */
    private List<LanguageEntity> createLanguageEntities(CvDataEntity cvData) {
        // Uses the positional constructor instead of a builder: null as the first argument and the
        // parent as the second, followed by the language name and its level label.
        return List.of(
                new LanguageEntity(null, cvData, "Wolof", "Maternelle"),
                new LanguageEntity(null, cvData, "Français", "Courant"),
                new LanguageEntity(null, cvData, "Poular", "Courant"),
                new LanguageEntity(null, cvData, "Anglais", "Scolaire"),
                new LanguageEntity(null, cvData, "Arabe", "Scolaire"),
                new LanguageEntity(null, cvData, "Espagnol", "Scolaire")
        );
    }

    /**
     * Four skill groups, each holding a category, a level string and an ordered list of technology
     * labels.
     */
    private List<SkillEntity> createSkillEntities(CvDataEntity cvData) {
        // Levels such as "3" and "3/2" are kept as plain strings, and the "(n)" suffixes inside
        // technology labels are part of the text, so nothing here parses or compares them
        // numerically.
        return List.of(
                // G. LOGICIEL
                SkillEntity.builder()
                        .cvData(cvData)
                        .category("Génie Logiciel")
                        .level("3")
                        .technologies(List.of("Java/JEE", "Spring/SpringBoot", "UML", "Clean Architecture", "Clean Code", "Angular (2)", "Node.js (2)", "Ionic (1)"))
                        .build(),
                // Architecture / BDD
                SkillEntity.builder()
                        .cvData(cvData)
                        .category("Architecture / BDD")
                        .level("3/2")
                        .technologies(List.of("Architecture Micro-services", "SQL (Oracle, Postgresql, MySql) (3)", "NoSQL (ELK, Mongo DB, Redis) (2)"))
                        .build(),
                // DevOps / Conteneurisation
                SkillEntity.builder()
                        .cvData(cvData)
                        .category("Industrialisation / DevOps")
                        .level("3/2")
                        .technologies(List.of("Docker (3)", "Maven (3)", "Kubernetes (2)", "Jenkins", "SonarQube", "GIT", "Load Balancing (Haproxy, Apache)"))
                        .build(),
                // Systèmes
                SkillEntity.builder()
                        .cvData(cvData)
                        .category("Systèmes & Outils")
                        .level("3/2")
                        .technologies(List.of("Linux (2)", "Windows (3)", "Eclipse", "Visual Studio (3)"))
                        .build()
        );
    }

    /**
     * Builds education entries with the same institution and location repeated on each one; every
     * entry is its own object with its own back-reference.
     */
    private List<EducationEntity> createEducationEntities(CvDataEntity cvData) {
        // The list order, newest year first, is what gets stored; year is a String, so no sorting
        // or date check takes place.
        return List.of(
                EducationEntity.builder().cvData(cvData).year("2005").degree("DESS 2TIC (Diplôme d'Études Supérieures Spécialisées)").institution("Université Gaston Berger").location("Saint-Louis, Sénégal").build(),
                EducationEntity.builder().cvData(cvData).year("2004").degree("Maîtrise Informatique").institution("Université Gaston Berger").location("Saint-Louis, Sénégal").build(),
                EducationEntity.builder().cvData(cvData).year("2003").degree("Licence Informatique").institution("Université Gaston Berger").location("Saint-Louis, Sénégal").build()
        );
    }

    /**
     * Builds the work history, newest first as the existing comment says. That order comes only
     * from the sequence of add calls, because each period is free text that is never parsed.
     */
    private List<ExperienceEntity> createExperienceEntities(CvDataEntity cvData) {
        // A mutable list, filled below with one add per position from 1 to 22.
        List<ExperienceEntity> experiences = new ArrayList<>();

        // Chronologie inversée

        // 1. Janvier 2024 – Présent (SFR)
        experiences.add(ExperienceEntity.builder().cvData(cvData).title("Senior Architecte").company("SFR (France)").sector("Télécoms").period("Janvier 2024 – Présent")
                .achievements(List.of("Refonte de la messagerie vocale visuelle.", "Pilotage du Reverse Engineering du code existant.", "Rédaction des spécifications technico-fonctionnelles.", "Redéfinition et proposition d’architecture pour les modules de refonte (Micro-services)."))
                .build());

        // 2. Mai 2022 à Décembre 2023 (ADEPME)
        experiences.add(ExperienceEntity.builder().cvData(cvData).title("Architecte Technique / Lead Technique & DevOps").company("ADEPME (Gouvernement du Sénégal)").sector("Finance & PME").period("Mai 2022 à Décembre 2023")
                .achievements(List.of("Définition et validation de l'architecture technique des micro-services.", "Mise en place de la chaîne DevOps complète (Docker, Jenkins, Sonar) pour l'industrialisation des systèmes.", "Encadrement technique et mentoring de l'équipe."))
                .build());

        // 3. Mars 2021 – Avril 2022 (LA POSTE)
        experiences.add(ExperienceEntity.builder().cvData(cvData).title("Consultant EXPERT, Lead Technique").company("LA POSTE (France)").sector("Télécoms").period("Mars 2021 – Avril 2022")
                .achievements(List.of("Digitalisation des campagnes de tournées des facteurs (géolocalisation).", "Conception de l'architecture technique et applicative de nouveaux modules.", "Migration de données Cloudant vers CouchDB."))
                .build());

        // 4. Mars 2021 à fin Mars 2021 (DiverseIT)
        experiences.add(ExperienceEntity.builder().cvData(cvData).title("Consultant Trainer (Formateur)").company("Campus Training DiverseIT : LA POSTE").sector("Formation").period("Mars 2021 à fin Mars 2021")
                .achievements(List.of("Formation théorique et pratique sur la Stack ELK, GIT, et Cassandra (Big Data)."))
                .build());

        // 5. Janvier 2021 à Février 2021 (Orange Botswana)
        experiences.add(ExperienceEntity.builder().cvData(cvData).title("Consultant Expert (Load Balancing)").company("Orange Botswana (Botswana)").sector("Télécoms").period("Janvier 2021 à Février 2021")
                .achievements(List.of("Mise en place de l’infrastructure de load-balancing du produit CRM & 360 Customer View.", "Rédaction de la spécification technique détaillée."))
                .build());

        // 6. Mars 2020 – Décembre 2020 (DGIG)
        experiences.add(ExperienceEntity.builder().cvData(cvData).title("Senior Backend Developper").company("DGIG (République du Sénégal)").sector("Administration").period("Mars 2020 à Décembre 2020")
                .achievements(List.of("Mise en place d’une plateforme de télédéclaration (4 canaux) basée sur une Architecture Micro-services et Restful API.", "Implémentation du microservice de notification SMS (Twilio) et d’une infrastructure de monitoring."))
                .build());

        // 7. Novembre 2019 à Janvier 2020 (Orange Mali)
        experiences.add(ExperienceEntity.builder().cvData(cvData).title("Application Architect - Lead Technique").company("Orange Mali (MALI)").sector("Télécoms").period("Novembre 2019 à Janvier 2020")
                .achievements(List.of("Transformation digitale : Initialisation des stacks et architecture technique (Micro-services).", "Appui technique et mentoring d’une équipe de deux développeurs."))
                .build());

        // 8. Février 2019 – Novembre 2019 (INWI)
        experiences.add(ExperienceEntity.builder().cvData(cvData).title("Technical Lead Dev & SAP Hybris Backend").company("INWI (Maroc)").sector("Télécoms").period("Février 2019 à Novembre 2019")
                .achievements(List.of("Mise en place de l’environnement de développement industrialisé (Gitlab, Jenkins, Sonar).", "Appui technique d’une équipe de huit développeurs."))
                .build());

        // 9. Septembre 2017 à Février 2019 (Orange Sénégal)
        experiences.add(ExperienceEntity.builder().cvData(cvData).title("Technical Lead Dev").company("Orange Sénégal").sector("Télécoms").period("Septembre 2017 à Février 2019")
                .achievements(List.of("Projet KBTR (KPI Business Real Time) utilisant le Big Data (Hadoop, Hive).", "Mise en place de l'environnement de développement (Microservices backend et frontend)."))
                .build());

        // 10. Mai 2016 à Février 2017 (WORDLINE)
        experiences.add(ExperienceEntity.builder().cvData(cvData).title("Technical Lead Dev").company("WORDLINE (France)").sector("Télécoms").period("Mai 2016 à Février 2017")
                .achievements(List.of("Gestion oneClick Deploy : gestion de configurations, livraisons et sauvegarde des serveurs.", "Mise en place de l'environnement de développement Microservices."))
                .build());

        // 11. Décembre 2015 à Mai 2016 (Eiffage)
        experiences.add(ExperienceEntity.builder().cvData(cvData).title("Ingénieur Etudes et Développement").company("Eiffage (France)").sector("Transport").period("Décembre 2015 à Mai 2016")
                .achievements(List.of("Projet AGATE APRR : Collecte et Valorisation des tickets de péages (Architecture Batch)."))
                .build());

        // 12. Novembre 2014 à Novembre 2015 (AVEC)
        experiences.add(ExperienceEntity.builder().cvData(cvData).title("Ingénieur Etudes et Développement").company("AVEC (Ministère des Transports, Sénégal)").sector("Administration / Transport").period("Novembre 2014 à Novembre 2015")
                .achievements(List.of("Sécurisation et numérisation des titres de transport.", "Développement des modules (référentiel, visites techniques, immatriculation)."))
                .build());

        // 13. Novembre 2013 à Décembre 2014 (CIRET / UCAD)
        experiences.add(ExperienceEntity.builder().cvData(cvData).title("Responsable technique des plateformes de télémédecine").company("CIRET (UCAD)").sector("Santé / Académique").period("Novembre 2013 à Décembre 2014")
                .achievements(List.of("Analyse et développement des systèmes d’informations de collecte de données patient.", "Mise en place de l’infrastructure WAN et de l’environnement développeur."))
                .build());

        // 14. Octobre 2012 à Novembre 2013 (Quality Center)
        experiences.add(ExperienceEntity.builder().cvData(cvData).title("Full Stack Développeur").company("Quality Center (Sénégal)").sector("Centre d’Appel").period("Octobre 2012 à Novembre 2013")
                .achievements(List.of("Conception et développement du Système d’Information interne (gestion des collaborateurs, paie).", "Déploiement du parc informatique (150 postes) et politique de sécurité."))
                .build());

        // 15. Juin 2011 à Septembre 2012 (DS21)
        experiences.add(ExperienceEntity.builder().cvData(cvData).title("Full Stack Développeur").company("DS21-Offshore Center (Sénégal)").sector("Centre d’Appel").period("Juin 2011 à Septembre 2012")
                .achievements(List.of("Développement du site de GrosBill (e-commerce)."))
                .build());

        // 16. Avril 2010 à Mai 2011 (LABEL-DEV)
        experiences.add(ExperienceEntity.builder().cvData(cvData).title("Full Stack Développeur et Formateur").company("LABEL-DEV (Sénégal)").sector("Offshoring").period("Avril 2010 à Mai 2011")
                .achievements(List.of("Amélioration du module Statistique de la plateforme sportive WAZABET.", "Formateur des briques métiers (Smarty Templating, Doctrine)."))
                .build());

        // 17. Août 2010 à Septembre 2010 (ANGOKH)
        experiences.add(ExperienceEntity.builder().cvData(cvData).title("Consultant en audit d’applications").company("ANGOKH Systems (Sénégal)").sector("Consulting").period("Août 2010 à Septembre 2010")
                .achievements(List.of("Audit technique du système douanier GAINDE-Extension.", "Rédaction de l’audit technique et proposition des choix technologiques."))
                .build());

        // 18. Avril 2010 à Septembre 2010 (GSIE)
        experiences.add(ExperienceEntity.builder().cvData(cvData).title("Chef de projet technique").company("GSIE Technology (Sénégal)").sector("Telecoms").period("Avril 2010 à Septembre 2010")
                .achievements(List.of("Implémentation de l’architecture technique du Movney.", "Administration des serveurs."))
                .build());

        // 19. Fevrier 2010 à Mars 2010 (Tringa Music)
        experiences.add(ExperienceEntity.builder().cvData(cvData).title("Backend Développeur").company("Tringa Music Technology (Sénégal)").sector("Telecoms").period("Fevrier 2010 à Mars 2010")
                .achievements(List.of("Développement Backend et Frontend du portail Mobiciné."))
                .build());

        // 20. Avril 2007 à Janvier 2010 (JOUVE)
        experiences.add(ExperienceEntity.builder().cvData(cvData).title("Ingénieur Logiciel TMA").company("JOUVE (Sénégal)").sector("Édition / Propriété Intellectuelle").period("Avril 2007 à Janvier 2010")
                .achievements(List.of("Gestion des brevets d’invention (migration et refonte applicative) de l’INPI.", "Développement de l’intranet de gestion des marques et brevets de l’UE."))
                .build());

        // 21. Avril 2006 à Mars 2007 (Ekondev)
        experiences.add(ExperienceEntity.builder().cvData(cvData).title("Ingénieur Logiciel TMA").company("Ekondev (Sénégal)").sector("E-commerce").period("Avril 2006 à Mars 2007")
                .achievements(List.of("Développement backend et frontend pour la gestion de vente en ligne B2B."))
                .build());

        // 22. Juin 2005 à Décembre 2005 (SINTI)
        experiences.add(ExperienceEntity.builder().cvData(cvData).title("Stagiaire TMA").company("SINTI (Sénégal)").sector("Transport / Autoroutes").period("Juin 2005 à Décembre 2005")
                .achievements(List.of("Système d’Information de l’ASFA. Maintenance applicative."))
                .build());

        // Returns the ArrayList itself, so callers and the parent entity share one mutable list.
        return experiences;
    }

    /**
     * Builds the academic section in three steps: the teaching list, the mentorship list, then the
     * parent that receives both, after which each child gets its back-reference.
     */
    private AcademicActivitiesEntity createAcademicActivitiesEntity(CvDataEntity cvData) {

        // Teaching entries are built without any parent reference, because the
        // AcademicActivitiesEntity does not exist yet; the link is added after the parent is
        // built. The last entry has an empty period and a single placeholder course label.
        List<TeachingEntity> teachings = List.of(
                TeachingEntity.builder().institution("UGB").period("depuis 2013")
                        .courses(List.of("Applications distribuées", "Technologie JEE", "Cours Microservice (depuis 2022)", "Développement Web Fullstack (depuis 2022)"))
                        .build(),
                TeachingEntity.builder().institution("ESP").period("2010-2012")
                        .courses(List.of("Web Dynamique", "Applications Reparties (Middleware)", "Web Service & Technologie XML"))
                        .build(),
                TeachingEntity.builder().institution("Université Alioune DIOP de Bambey").period("2015 / depuis 2022")
                        .courses(List.of("Initiation en Réseaux en SID (2015)", "Cours Microservice (depuis 2022)", "Applications JEE (depuis 2022)"))
                        .build(),
                TeachingEntity.builder().institution("Université de THIES").period("")
                        .courses(List.of("Non détaillé"))
                        .build()
        );

        // Mutable list of mentorship entries, grouped by institution and academic year through the
        // order of the add calls; 16 entries are appended in total.
        List<MentorshipGroupEntity> mentorships = new ArrayList<>();

        // UGB (2024-2025)
        mentorships.add(MentorshipGroupEntity.builder().institutionName("Université Gaston Berger de Saint-Louis").period("2024-2025 (en cours)")
                .subject("Permis de travail pour les employés des entreprises").name("Nadia LEFÈVRE").details("Master 2 MadDIS2CFPP UGB")
                .build());
        // Each entry in the same institution and period is a separate object. Nothing merges
        // entries that share those values; they stay as distinct rows in the list.
        mentorships.add(MentorshipGroupEntity.builder().institutionName("Université Gaston Berger de Saint-Louis").period("2024-2025 (en cours)")
                .subject("Réalisation d’une application intelligente de réclamation des clients au centre de Mauritel").name("Claire MOREAU").details("Master 2 MadDIS2CFPP UGB")
                .build());
        // The details field holds free text describing the degree programme, with no fixed format;
        // it differs in wording between entries of the same programme.
        mentorships.add(MentorshipGroupEntity.builder().institutionName("Université Gaston Berger de Saint-Louis").period("2024-2025 (en cours)")
                .subject("Améliorer la productivité en industrialisant un environnement de développement par le biais des outils de containerisation").name("Sophie BERNARD").details("Licence Professionnelle Génie Informatique, UGB")
                .build());

        // UGB (2023-2024)
        mentorships.add(MentorshipGroupEntity.builder().institutionName("Université Gaston Berger de Saint-Louis").period("2023-2024")
                .subject("Solution de gestion d’achat et logistique de transport").name("Lina GIRARD").details("Master 2 MadDIS2, CFPP, UGB")
                .build());
        // The details text here begins with its own year range, which does not have to match the
        // period field; the two fields are independent strings.
        mentorships.add(MentorshipGroupEntity.builder().institutionName("Université Gaston Berger de Saint-Louis").period("2023-2024")
                .subject("Gestion facturation pour RIMTIC").name("Emma ROUSSEAU").details("2022/2023 Master 2 MadDIS2,CFPP, UGB")
                .build());

        // UGB (2022-2023)
        mentorships.add(MentorshipGroupEntity.builder().institutionName("Université Gaston Berger de Saint-Louis").period("2022-2023")
                .subject("Mise en place d'une cartographie des volontaires pour la campagne de collecte de sang").name("Julie FONTAINE").details("2022/2023 Master 2 MadDIS2,CFPP, UGB")
                .build());
        // The subject is stored as one long string; any wrapping or truncation for display is left
        // to whatever renders it.
        mentorships.add(MentorshipGroupEntity.builder().institutionName("Université Gaston Berger de Saint-Louis").period("2022-2023")
                .subject("Études comparatives entre les Framework Restful Gin-Golang & Spring Boot").name("Hugo LAMBERT").details("Master 2 MadDIS2, CFPP, UGB")
                .build());
        // Same institution and period as the two entries before it; list order is the only thing
        // that keeps them together.
        mentorships.add(MentorshipGroupEntity.builder().institutionName("Université Gaston Berger de Saint-Louis").period("2022-2023")
                .subject("État de l'art des services de paiements Et intégration avec la plateforme de commerce électronique Shopify").name("Lucas MERCIER").details("Master 2 MadDIS2, CFPP, UGB")
                .build());

        // UGB (2021-2022)
        mentorships.add(MentorshipGroupEntity.builder().institutionName("Université Gaston Berger de Saint-Louis").period("2021-2022")
                .subject("Mise en place d’une application hybride (web & mobile) de Service de Nettoyage chez Qwalit Tech : CHOZEN").name("Thomas GARNIER").details("2021/2022 Master 2 MadDIS2, CFPP, UGB")
                .build());
        // Subject strings may contain punctuation such as commas and colons; they are stored as
        // given, with no splitting.
        mentorships.add(MentorshipGroupEntity.builder().institutionName("Université Gaston Berger de Saint-Louis").period("2021-2022")
                .subject("Mise à niveau du progiciel de gestion des flux automatisé de transport, Analyse et Conception du module Importation").name("Léa CHEVALIER").details("2021/2022 Master 2 MadDIS2, CFPP, UGB")
                .build());
        // Last of the three entries for this year; the next block moves to an earlier year.
        mentorships.add(MentorshipGroupEntity.builder().institutionName("Université Gaston Berger de Saint-Louis").period("2021-2022")
                .subject("Analyse et conception d’un logiciel de transport et transit en : Analyse et Conception du module exportation").name("Chloé DUBOIS").details("2021/2022 Master 2 MadDIS2, CFPP, UGB")
                .build());

        // UGB (2019-2020)
        mentorships.add(MentorshipGroupEntity.builder().institutionName("Université Gaston Berger de Saint-Louis").period("2019-2020")
                .subject("Réalisation d'un système de gestion de la cuvette de Boundioum").name("Antoine PERRIN").details("2019/2022 Master 2 MadDIS2, CFPP, UGB")
                .build());

        // ESP (2010-2011)
        mentorships.add(MentorshipGroupEntity.builder().institutionName("Ecole Supérieure Polytechnique").period("2010-2011")
                .subject("Mise en place d’une plateforme de MMS : Envoi de sonneries et logos").name("Nicolas FAURE").details("ESP, UCAD")
                .build());
        // Entries for a second institution follow the first one's entries, so institution order in
        // the list follows the blocks below, not alphabetical order.
        mentorships.add(MentorshipGroupEntity.builder().institutionName("Ecole Supérieure Polytechnique").period("2010-2011")
                .subject("Choix d’outils de monitoring pour une notification d’alerte SMS : cas de la DOUANE SENEGALAISE").name("Pierre ROLLAND").details("Licence Professionnelle Télécoms & Réseaux, ESP, UCAD")
                .build());
        // The name field holds two people joined into a single string; each entry has one name
        // field, so a shared project stays a single entry.
        mentorships.add(MentorshipGroupEntity.builder().institutionName("Ecole Supérieure Polytechnique").period("2010-2011")
                .subject("Mise en place d’un SVA avec l’API FACEBOOK").name("Louis Roche et Marc Vidal").details("Licence Professionnelle Télécoms & Réseaux, ESP, UCAD")
                .build());

        // Université Alioune Diop de Bambey (2023-2024)
        mentorships.add(MentorshipGroupEntity.builder().institutionName("Université Alioune Diop de Bambey").period("2023-2024")
                .subject("Conception et Réalisation d’une application mobile pour la réservation d’hôtel").name("Paul MOREL").details("UFR SATIC, SID")
                .build());

        // Construction de l'entité avec les listes imbriquées
        AcademicActivitiesEntity academicActivities = AcademicActivitiesEntity.builder()
                .cvData(cvData)
                .teachings(teachings)
                .mentorships(mentorships)
                .build();

        // Lien des éléments enfants vers l'entité parente
        teachings.forEach(t -> t.setAcademicActivities(academicActivities));
        // Back-references for the mentorship entries, as for the teachings just above. They can
        // only be set here because the lambdas need the already-built parent object. Removing
        // these two steps would leave the children with no link to their academic parent.
        mentorships.forEach(m -> m.setAcademicActivities(academicActivities));

        // Returns the parent, which already holds both lists; the caller attaches it to cvData.
        return academicActivities;
    }
}
