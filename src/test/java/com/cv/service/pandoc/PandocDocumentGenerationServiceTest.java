/*
 * Checks that generation fails fast when Pandoc is missing: with a mocked checker, generate must
 * throw IllegalStateException and leave the temporary work directory empty.
 */
package com.cv.service.pandoc;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.mockito.Mockito.mock;

import com.cv.config.PandocChecker;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PandocDocumentGenerationServiceTest {

    @Test
    void generateRefusesBeforeMakingAFolderWhenPandocIsMissing(@TempDir Path workDir) throws Exception {
        // Un PandocChecker simulé répond false à isPandocAvailable
        PandocDocumentGenerationService service = new PandocDocumentGenerationService(
                mock(PandocChecker.class), null, null, workDir.toString());

        // The other two collaborators are null, so generate must stop at the Pandoc check before
        // touching them.
        assertThatThrownBy(() -> service.generate(1L, Format.PDF)).isInstanceOf(IllegalStateException.class);
        // No entry may exist in workDir afterwards, not even an empty job folder.
        try (var entries = Files.list(workDir)) {
            assertThat(entries).isEmpty();
        }
    }
}
