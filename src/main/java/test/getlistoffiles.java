/*
 * Prints the path of every file and folder under the directory named by the first argument,
 * descending into subfolders. main checks the argument and starts getFilesList, which resolves the
 * real path, lists entries and recurses into folders; the shared set holds the real paths of the
 * folders now being listed.
 */
package test;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

public class getlistoffiles {

	// Real paths of the folders being listed, so a link back to one of them is not followed.
	private static final Set<String> listing = new HashSet<>();

	public static void main(String[] args) {
		System.out.println("..............start............");

		String path = args.length > 0 ? args[0] : null;
				
		if (path == null) {
			System.out.println(".........please specifiy the folder path to list the files..........");
			return;
		}
		System.out.println("..............path............" + path);
		getFilesList(path);

	}

	/**
	 * Returns the given string unchanged if toRealPath fails, so a missing entry or broken link
	 * still yields a printable path.
	 */
	public static String getrealPath(String pathString) {
		Path path = Paths.get(pathString); 
		String realPath = pathString;
		try {
			path = path.toRealPath();
			realPath = path.toAbsolutePath().toString();
		} catch (IOException e) {
			System.out.println("Real path could not be created !" + e);
		}
		
		System.out.println("Real path from system: " + realPath);
		return realPath;
	}

	private static void getFilesList(String path)  {
		path = getrealPath(path);
		File f = new File(path);
		File[] listofFiles = f.listFiles();
		
		// not a directory or not readable
		if (listofFiles == null) {
			System.out.println("..............could not list files............" + path);
			return;
		}
		// Stops when this real path is already being listed higher up, such as a link to its own
		// parent, preventing endless recursion.
		if (!listing.add(path)) {
			return;
		}
		
		System.out.println("..............listofFiles count............" + listofFiles.length);
		for (File file : listofFiles) {
			// Called only for its printed output; the result is discarded.
			getrealPath(file.getAbsolutePath());
			if (file.isFile()) {				
				System.out.println("..............file path....." + file.getAbsolutePath());
			} else if (file.isDirectory()) {
				System.out.println("..............folder path............." + file.getAbsolutePath());
				getFilesList(file.getAbsolutePath());
			}
		}
		// Removing on exit means only folders higher up block descent, so one folder reached
		// through two separate links is listed twice.
		listing.remove(path);
	}

}
