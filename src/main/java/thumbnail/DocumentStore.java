package thumbnail;

import app.util.text.StringHelper;

import java.io.File;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * A class for storing the full Size documents and corresponding thumbnail images
 *
 * @property cacheDir The directory of the cache
 */
public final class DocumentStore {
	public final File cacheDir;

	public DocumentStore(File cacheDir) {
		// cacheDir must not be null.
		Intrinsics.checkParameterIsNotNull(cacheDir, "cacheDir");
		this.cacheDir = cacheDir;
	}

	/**
	 * Calls {@link #getFile(String, boolean)}, using false for {@code isThumbnail} when bit 2 of {@code mask} is set.
	 */
	public static File getFileWithDefaults(DocumentStore store, String fileName, boolean isThumbnail, int mask) {
		return store.getFile(fileName, (mask & 2) != 0 ? false : isThumbnail);
	}

	/**
	 * Deletes the documents directory bottom-up; the success flag is not reported.
	 */
	public void clear() {
		File dir = getDocumentsDir();
		Intrinsics.checkParameterIsNotNull(dir, "$this$deleteRecursively");
		Intrinsics.checkParameterIsNotNull(dir, "$this$walkBottomUp");
		kotlin.io.FileWalkDirection direction = kotlin.io.FileWalkDirection.BOTTOM_UP;
		Intrinsics.checkParameterIsNotNull(dir, "$this$walk");
		Intrinsics.checkParameterIsNotNull(direction, "direction");
		Iterator<File> iterator = kotlin.io.FilesKt.walk(dir, direction).iterator();
		boolean success = true;
		while (iterator.hasNext()) {
			File file = iterator.next();
			// A file that could not be deleted but is already gone still counts as success.
			if (!file.delete() && file.exists()) {
				success = false;
			}
		}
	}

	/**
	 * Creates the directory on demand; a failed mkdir is not reported, so later writes fail
	 * instead.
	 */
	public File getDocumentsDir() {
		File file = new File(cacheDir, "documents");
		if (!file.exists()) {
			file.mkdir();
		}
		return file;
	}

	/**
	 * Thumbnails live beside their full document in the same directory, told apart only by the
	 * "thumb-" prefix, so "a.jpg" and "thumb-a.jpg".
	 */
	public File getFile(String target, boolean isThumbnail) {
		Intrinsics.checkParameterIsNotNull(target, "fileName");
		File file = getDocumentsDir();
		String name = StringHelper.appendTwo(new StringBuilder(),
				isThumbnail ? "thumb-" : "", target);
		return new File(file, name);
	}
}
