/*
 * Checks once, at startup, whether the pandoc command can be run, by launching it with --version,
 * and records the result for other beans to read. Spring builds the bean with the injected
 * SystemInfo and then calls checkPandoc after construction. The availability flag and the first
 * output line are stored in fields that the two getters read back. A non-zero exit prints the
 * process's error stream. Any exception leaves the flag false and the version at its default text.
 */
package com.cv.config;

import com.cv.util.SystemInfo;

import jakarta.annotation.PostConstruct;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.springframework.stereotype.Component;

@Component
public class PandocChecker {

    private final SystemInfo systemInfo;
    /**
     * These defaults stand until checkPandoc replaces them; the version keeps its default text
     * when the command fails or prints nothing.
     */
    private boolean isPandocAvailable = false;
    private String pandocVersion = "Non trouvé";

    public PandocChecker(SystemInfo systemInfo) {
        this.systemInfo = systemInfo;
    }

    @PostConstruct
    public void checkPandoc() {
        // Commande à exécuter
        String command = "pandoc --version";
        
        System.out.println("\n--- VÉRIFICATION DE PANDOC ---");
        System.out.println("OS détecté: " + systemInfo.getOsName());

        try {
            // Exécuter la commande
            Process process = Runtime.getRuntime().exec(command);
            
            // Lire la sortie standard pour la version
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            StringBuilder output = new StringBuilder();
            String line;

            // Attendre que la commande se termine
            int exitCode = process.waitFor();

            // The output is read only after waitFor returns, so exit code 0 alone decides success,
            // and only the first line, which names the version, is kept.
            if (exitCode == 0) { // Succès
                isPandocAvailable = true;
                
                // Lecture de la première ligne (version)
                if ((line = reader.readLine()) != null) {
                    pandocVersion = line.trim();
                }

                System.out.println("✅ Pandoc est ACCESSIBLE.");
                System.out.println("   Version détectée: " + pandocVersion);
            } else { // Échec
                isPandocAvailable = false;
                System.err.println("❌ Pandoc n'est PAS ACCESSIBLE. Code de sortie: " + exitCode);
                
                // En cas d'erreur, afficher la sortie d'erreur
                BufferedReader errorReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                while ((line = errorReader.readLine()) != null) {
                    System.err.println("   Erreur: " + line);
                }
            }
            // Libère les flux et le processus
            reader.close();
            // The error stream is closed here on both branches, and destroy ends the process if it
            // is still alive.
            process.getErrorStream().close();
            process.destroy();
            System.out.println("--- FIN VÉRIFICATION PANDOC ---");
            
        } catch (Exception e) {
            // Gérer les erreurs d'exécution (par exemple, commande non trouvée, droits d'accès)
            isPandocAvailable = false;
            // Runtime.exec throws an IOException when the executable cannot be started; the
            // exception is not rethrown, so startup continues with pandoc marked unavailable.
            System.err.println("❌ Erreur lors de l'exécution de Pandoc : " + e.getMessage());
            System.out.println("--- FIN VÉRIFICATION PANDOC ---");
        }
    }
    
    public boolean isPandocAvailable() {
        return isPandocAvailable;
    }
    
    public String getPandocVersion() {
        return pandocVersion;
    }
}
