/*
 * Loads every scene class twice on one game screen, checking that each load shows that scene and
 * that managed meshes return to the count they had before. Scene classes are found by walking the
 * GameFloor source folders. While reading each file, every event name it checks or sets and every
 * thing it adds is collected. The first pass runs on clean progress, and the second runs after all
 * collected events are set.
 */
package com.brivarix.zombieinvasion;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;

import com.brivarix.zombieinvasion.scene.GameFloor1.GameFloor1;
import com.brivarix.zombieinvasion.screen.GameScreen;
import com.badlogic.gdx.graphics.Mesh;

public class SceneLoadTest extends GameTest {

	/**
	 * A relative path, so the test must run with the project root as its working directory.
	 */
	private static final Path SCENES = Paths.get("src/main/java/com/brivarix/zombieinvasion/scene");

	@Test
	public void everySceneLoadsBeforeAnyProgressAndAfterAll() throws Exception {
		List<Class<?>> scenes = new ArrayList<Class<?>>();
		TreeSet<String> events = new TreeSet<String>();
		// Group 1 catches the event name in isEvent or setEvent; group 2 catches the name in
		// addThing, which becomes "taken_" + name, so addThing("ammo") gives taken_ammo, the event
		// RucksackTest sees.
		Pattern event = Pattern.compile("(?:isEvent|setEvent)\\(\"([^\"]+)\"|addThing\\(\"([^\"]+)\"");
		try(Stream<Path> files = Files.walk(SCENES)){
			// Only files directly in a GameFloor folder count; GameFloor1/Room2.java becomes class
			// GameFloor1.Room2.
			for(Path file : files.filter(f -> f.getParent().getFileName().toString().startsWith("GameFloor")).collect(Collectors.toList())){
				String name = SCENES.relativize(file).toString().replace(".java", "").replace('/', '.');
				scenes.add(Class.forName("com.brivarix.zombieinvasion.scene." + name));
				Matcher found = event.matcher(new String(Files.readAllBytes(file), "UTF-8"));
				while(found.find()){
					events.add(found.group(1) != null ? found.group(1) : "taken_" + found.group(2));
				}
			}
		}
		// Adding or removing a scene class means changing this count.
		assertEquals(45, scenes.size());

		GameScreen gameScreen = play(GameFloor1.class);
		// Managed mesh status from the first game screen, compared after all 90 loads to show that
		// each old scene's batches were freed.
		String meshes = on(Mesh::getManagedStatus);
		for(int state = 0; state < 2; state++){
			for(Class<?> scene : scenes){
				run(() -> gameScreen.load(scene));
				assertScene(scene);
			}
			events(events.toArray(new String[0]));
		}
		assertEquals("the old scenes' batches are freed", meshes, on(Mesh::getManagedStatus));
	}

}
