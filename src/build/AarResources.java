/*
 * Prepares Android library resources for a plain Java build. For the main and test scopes it
 * unpacks each AAR under target/aar-files, copies jar entries into that scope's class output and
 * rewrites the library's resource XML. One aapt run over the app's res plus each main-scope AAR's
 * res then produces R.txt. main maps each "type name" key to its R.txt line and collects the keys
 * each library package declares, and writeR emits one R class per package with the merged ids. The
 * XML rewrite must run before aapt, and aapt must succeed before R.txt is read.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven at generate-sources (java src/build/AarResources.java FRAMEWORK_RES EXTRA_PACKAGE...):
 * unpacks the AARs that maven-dependency-plugin copied to target/aar-files, puts their classes on the class path,
 * runs aapt over the app's and the AARs' resources, and writes an R class for each library package and for
 * each extra app package, with the ids aapt gave.
 */
public class AarResources {
    /**
     * Relative, like the src/main paths given to aapt, so the process has to start in the project
     * root.
     */
    static final Path TARGET = Paths.get("target");

    public static void main(String[] args) throws Exception {
        List<Path> aars = new ArrayList<>();
        // Test AARs get their classes into test-classes but are never added to aars, so their
        // resources reach neither aapt nor any R class.
        for (String scope : new String[]{"main", "test"}) {
            Path dir = TARGET.resolve("aar-files").resolve(scope);
            if (!Files.isDirectory(dir)) continue;
            Path classes = TARGET.resolve(scope.equals("main") ? "classes" : "test-classes");
            try (Stream<Path> files = Files.list(dir)) {
                // Sorting makes runs repeatable: when two jars hold the same entry, the later one
                // in name order overwrites the earlier.
                for (Path aar : files.sorted().collect(Collectors.toList())) {
                    Path out = TARGET.resolve("aar").resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
                    unzip(Files.newInputStream(aar), out, n -> true);
                    List<Path> jars = new ArrayList<>(List.of(out.resolve("classes.jar")));
                    if (Files.isDirectory(out.resolve("libs"))) {
                        try (Stream<Path> libs = Files.list(out.resolve("libs"))) { libs.forEach(jars::add); }
                    }
                    for (Path jar : jars) {
                        // A missing classes.jar is skipped, and libs jars come after it, so they
                        // overwrite its entries of the same name.
                        if (Files.exists(jar)) unzip(Files.newInputStream(jar), classes, AarResources::isClassEntry);
                    }
                    if (Files.isDirectory(out.resolve("res"))) fixResources(out.resolve("res"));
                    if (scope.equals("main")) aars.add(out);
                }
            }
        }
        Path rDir = TARGET.resolve("generated-sources/r");
        Path symbols = TARGET.resolve("android");
        Files.createDirectories(rDir);
        Files.createDirectories(symbols);
        // args[0] is the framework resource package for -I. With aapt the first -S directory wins
        // on conflicts, so src/main/res overrides library resources, and --auto-add-overlay lets
        // later directories add resources the first lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-I", args[0], "-S", "src/main/res"));
        for (Path aar : aars) {
            if (Files.isDirectory(aar.resolve("res"))) { cmd.add("-S"); cmd.add(aar.resolve("res").toString()); }
        }
        cmd.addAll(List.of("-A", "src/main/assets", "-J", rDir.toString(), "-F", symbols.resolve("resources.ap_").toString(),
                "--output-text-symbols", symbols.toString()));
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // Keyed by "type name", e.g. "id tv_title", and mapped to the full R.txt line with aapt's
        // value; a repeated key keeps the last line.
        Map<String, String> ids = new LinkedHashMap<>();
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) ids.put(symbolKey(line), line);
        Map<String, Set<String>> packages = new TreeMap<>();
        for (Path aar : aars) {
            Path txt = aar.resolve("R.txt");
            if (!Files.exists(txt)) continue;
            // The first package attribute in the AAR's manifest names its R class. AARs without
            // one are skipped, and AARs sharing a package merge their keys.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(aar.resolve("AndroidManifest.xml")));
            if (!m.find()) continue;
            Set<String> keys = packages.computeIfAbsent(m.group(1), k -> new LinkedHashSet<>());
            // Only names come from the library's own R.txt; writeR takes the values from ids, so
            // each field gets the id aapt assigned in this run.
            for (String line : Files.readAllLines(txt)) if (!line.isBlank()) keys.add(symbolKey(line));
        }
        // Each extra package gets every app symbol and replaces any library set already stored
        // under the same name.
        for (int i = 1; i < args.length; i++) packages.put(args[i], ids.keySet());
        for (Map.Entry<String, Set<String>> p : packages.entrySet()) writeR(rDir, p.getKey(), p.getValue(), ids);
    }

    /**
     * Accepts all entries except META-INF and module-info.class, so non-class files in the jars
     * are copied too.
     */
    static boolean isClassEntry(String name) {
        return !name.startsWith("META-INF/") && !name.endsWith("module-info.class");
    }

    /** "int[] styleable Name {…}" or "int id name 0x…" gives "styleable Name" or "id name". */
    static String symbolKey(String line) {
        String[] parts = line.split(" ");
        return parts[1] + " " + parts[2];
    }

    static void writeR(Path rDir, String pkg, Set<String> keys, Map<String, String> ids) throws IOException {
        // TreeMap orders the nested classes by type name, while fields inside a type keep the
        // order of keys.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String key : keys) {
            String line = ids.get(key);
            if (line == null) continue;
            // Limit 4 keeps a styleable value whole: "int[] styleable Foo { 0x1, 0x2 }" leaves "{
            // 0x1, 0x2 }" in parts[3], which is written as new int[]{ 0x1, 0x2 }.
            String[] parts = line.split(" ", 4);
            types.computeIfAbsent(parts[1], t -> new StringBuilder())
                    .append("    public static ").append(parts[0]).append(' ').append(parts[2]).append(" = ")
                    .append(parts[3].replace("{", "new int[]{")).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        types.forEach((type, fields) -> src.append("  public static final class ").append(type).append(" {\n")
                .append(fields).append("  }\n"));
        src.append("}\n");
        // com.example.lib lands at rDir/com/example/lib/R.java; for the manifest's own package
        // this replaces the R.java aapt wrote there with -m.
        Path file = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, src, StandardCharsets.UTF_8);
    }

    /** Rewrites what aapt 10 rejects in AAR resources. */
    static void fixResources(Path res) throws IOException {
        try (Stream<Path> files = Files.walk(res)) {
            for (Path xml : files.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String text = Files.readString(xml, StandardCharsets.UTF_8);
                // E.g. <id name="x"/> becomes <item type="id" name="x"/>, format is dropped from
                // android: attr declarations in either attribute order, and "@id/x" becomes
                // "@+id/x".
                String fixed = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1")
                        .replace("\"@id/", "\"@+id/");
                // Only changed files are written, and a second pass finds nothing to rewrite.
                if (!fixed.equals(text)) Files.writeString(xml, fixed, StandardCharsets.UTF_8);
            }
        }
    }

    static void unzip(InputStream in, Path out, java.util.function.Predicate<String> accept) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory() || !accept.test(e.getName())) continue;
                Path file = out.resolve(e.getName()).normalize();
                // Entries whose normalized path lies outside out, such as ../x, are not written.
                if (!file.startsWith(out)) continue;
                Files.createDirectories(file.getParent());
                // Copies only the current entry's bytes; REPLACE_EXISTING lets reruns and later
                // jars overwrite.
                Files.copy(zip, file, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
