import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

/**
 * Rewrites android.support.* references to androidx.* in the AARs of a directory whose file
 * names start with one of the given prefixes (what AGP's Jetifier does for old support-library
 * AARs). usage: java -cp jetifier-processor+deps tools/Jetify.java DIR PREFIX[,PREFIX...]
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        File dir = new File(args[0]);
        String[] prefixes = args.length > 1 ? args[1].split(",") : new String[0];
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        Processor processor = Processor.Companion.createProcessor3(config, false, false, true, false, false, null);
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            for (String p : prefixes) {
                if (p.isEmpty() || !f.getName().startsWith(p.trim())) continue;
                File out = new File(f.getPath() + ".jetified");
                processor.transform2(Collections.singleton(new FileMapping(f, out)), true, false);
                Files.move(out.toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING);
                System.out.println("jetified " + f.getName());
            }
        }
    }
}
