/*
 * Picks a fixed extension list from the type given and accepts regular files whose last extension,
 * lowercased, is in that list.
 */
package base;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Accepts the files of one kind of media ("video" or "audio") by their extension.
 */
public class MediaTypeFilter implements FileFilter {
    private static final List<String> VIDEO = Arrays.asList("mp4", "mkv", "webm", "avi", "mov", "3gp", "m4v", "flv", "wmv", "ts", "mpg", "mpeg");
    private static final List<String> AUDIO = Arrays.asList("mp3", "m4a", "aac", "ogg", "oga", "opus", "wav", "flac", "wma", "amr", "mid");
    private final List<String> extensions;

    public MediaTypeFilter(String type) {
        // Any value other than "audio", null included, selects the video list.
        extensions = "audio".equals(type) ? AUDIO : VIDEO;
    }

    @Override
    public boolean accept(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // dot > 0 rejects names like ".mp4" and names with no dot. "Clip.MP4" yields "mp4" and is
        // accepted. Locale.ROOT keeps the lowercasing the same in every locale. Directories never
        // pass.
        return file.isFile() && dot > 0 && extensions.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT));
    }
}
