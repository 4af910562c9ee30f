/*
 * Produces a CV file by running the external pandoc program. First it checks that pandoc is
 * available. It then loads the CV by id through CvDataService, turns it into Markdown with
 * MarkdownConverter, and writes that to cv-input.md in a new job directory under the configured
 * work directory. Pandoc writes its output into the same directory. The constructor creates the
 * work directory, so the bean cannot be built if that fails. Callers receive a File that lives
 * inside the job directory.
 */
package com.cv.service.pandoc;

import com.cv.config.PandocChecker;
import com.cv.domain.CvData;
import com.cv.service.CvDataService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class PandocDocumentGenerationService implements DocumentGenerationService {

    /**
     * Consulted at the start of every generate call, before any lookup or file write.
     */
    private final PandocChecker pandocChecker;

    private final CvDataService cvDataService;

    private final MarkdownConverter markdownConverter;

    /**
     * Read from the pandoc.workdir.location property; every job directory is created beneath it.
     */
    private final String workDirectoryLocation;
    
    public PandocDocumentGenerationService(
            PandocChecker pandocChecker,
            CvDataService cvDataService,
            MarkdownConverter markdownConverter,
            @Value("${pandoc.workdir.location}") String workDirectoryLocation) throws IOException {
        this.pandocChecker = pandocChecker;
        this.cvDataService = cvDataService;
        this.markdownConverter = markdownConverter;
        this.workDirectoryLocation = workDirectoryLocation;

        // Assurer que le répertoire spécifié par la propriété existe
        try {
            Path workDir = Path.of(workDirectoryLocation);
            // Succeeds when the directory already exists and creates any missing parents; it
            // throws if a path element is a regular file.
            Files.createDirectories(workDir);
            System.out.println("📦 Répertoire de travail Pandoc défini à : " + this.workDirectoryLocation);
        } catch (IOException e) {
            System.err.println("FATAL: Impossible de créer le répertoire Pandoc spécifié dans 'pandoc.workdir.location': " + this.workDirectoryLocation);
            // Throwing from the constructor makes Spring's bean creation fail, so the service is
            // never available with an unusable work directory.
            throw new IOException("Erreur à l'initialisation du répertoire de travail Pandoc.", e);
        }
    }

    @Override
    public File generate(Long cvId, Format format) throws IOException, IllegalStateException {
        // Checked first, so a missing pandoc costs neither a CV lookup nor any temporary files.
        if (!pandocChecker.isPandocAvailable()) {
            throw new IllegalStateException("Pandoc n'est pas disponible dans le PATH du système. La génération est annulée.");
        }

        // 1. Récupérer les données et convertir en Markdown
        CvData cvData = cvDataService.getCvById(cvId);
        String markdownContent = markdownConverter.convert(cvData);

        // 2. Préparer les fichiers et répertoires temporaires
        Path workDir = Path.of(workDirectoryLocation);
        // A fresh "pandoc-job-" directory per call keeps concurrent calls from overwriting each
        // other's cv-input.md.
        Path tempJobDir = Files.createTempDirectory(workDir, "pandoc-job-");

        File inputFile = tempJobDir.resolve("cv-input.md").toFile();
        // The try-with-resources closes the writer, flushing it before pandoc reads the file;
        // PrintWriter over a stream uses the platform default charset.
        try (PrintWriter out = new PrintWriter(new FileOutputStream(inputFile))) {
            out.print(markdownContent);
        }
        // For example, cvId 42 with WORD gives "CV_42_<random UUID>.docx".
        String outputFileName = "CV_" + cvId + "_" + UUID.randomUUID() + "." + format.getExtension();
        File outputFile = tempJobDir.resolve(outputFileName).toFile();

        // 3. Construire et exécuter la commande Pandoc
        String pandocCommand = String.format("pandoc -f markdown -t %s --pdf-engine=xelatex -o %s %s",
                format.getPandocFormatName(),
                outputFile.getAbsolutePath(),
                inputFile.getAbsolutePath());

        // This formatted string is only printed; the process below receives its arguments as a
        // separate array.
        System.out.println("Exécution de Pandoc: " + pandocCommand);

        try {
            // Arguments passés séparément pour que les chemins contenant des espaces restent intacts
            Process process = Runtime.getRuntime().exec(new String[] {
                    "pandoc", "-f", "markdown", "-t", format.getPandocFormatName(), "--pdf-engine=xelatex",
                    "-o", outputFile.getAbsolutePath(), inputFile.getAbsolutePath()});
            // Blocks until pandoc exits; its standard output is not read.
            int exitCode = process.waitFor();

            if (exitCode != 0) {
                 // Each stderr line is joined with a trailing newline, and the result goes into
                 // the exception message along with the exit code.
                 String errorOutput = new BufferedReader(new InputStreamReader(process.getErrorStream())).lines().reduce("", (a, b) -> a + b + "\n");
                 throw new IOException("Erreur Pandoc (code: " + exitCode + "): " + errorOutput);
            }

            return outputFile;

        } catch (InterruptedException e) {
            // Restores the interrupt flag before wrapping the exception, so code further up can
            // still see the interruption.
            Thread.currentThread().interrupt();
            throw new IOException("Processus Pandoc interrompu.", e);
        }
    }
}
