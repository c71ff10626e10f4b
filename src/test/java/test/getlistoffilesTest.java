/*
 * Tests drive getlistoffiles through its main method, checking printed text, and call getrealPath
 * directly. Each test builds its own tree, including symbolic links, inside a TemporaryFolder that
 * the rule deletes afterwards.
 */
package test;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class getlistoffilesTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String run(String... args) {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Output is captured in a buffer, and finally restores the old stream so later tests print
		// normally even if main throws.
		System.setOut(new PrintStream(out));
		try {
			getlistoffiles.main(args);
		} finally {
			System.setOut(old);
		}
		return out.toString();
	}

	@Test
	public void listsFolderTreeDepthFirst() throws IOException {
		File root = tmp.newFolder("root");
		new File(root, "a.txt").createNewFile();
		File sub = new File(root, "sub");
		sub.mkdir();
		new File(sub, "b.txt").createNewFile();
		// The link points back at root, and the test expects it listed as a folder path.
		Files.createSymbolicLink(sub.toPath().resolve("up"), root.toPath());
		// Expected paths use the resolved real path of root.
		String real = root.toPath().toRealPath() + File.separator;
		String out = run(root.getPath());
		assertTrue(out.contains("listofFiles count............2\n"));
		assertTrue(out.contains("folder path............." + real + "sub" + File.separator + "up"));
		assertTrue(out.contains("file path....." + real + "a.txt"));
		int folder = out.indexOf("folder path............." + real + "sub");
		int inner = out.indexOf("file path....." + real + "sub" + File.separator + "b.txt");
		// The nested file must appear after its folder line, showing depth-first order.
		assertTrue(folder >= 0 && inner > folder);
	}

	@Test
	public void reportsMissingArgumentFileAndMissingFolder() throws IOException {
		String none = run();
		assertTrue(none.contains("please specifiy the folder path"));
		assertFalse(none.contains("Real path"));
		assertTrue(run(tmp.newFile("f").getPath()).contains("could not list files"));
		assertTrue(run(tmp.getRoot() + "/missing").contains("could not list files"));
	}

	@Test
	public void getrealPathResolvesLinksAndKeepsMissingPaths() throws IOException {
		File dir = tmp.newFolder("dir");
		Path link = Files.createSymbolicLink(tmp.getRoot().toPath().resolve("link"), dir.toPath());
		assertEquals(dir.toPath().toRealPath().toString(), getlistoffiles.getrealPath(link.toString()));
		String missing = tmp.getRoot() + "/missing";
		// A nonexistent path is expected back unchanged.
		assertEquals(missing, getlistoffiles.getrealPath(missing));
	}
}
