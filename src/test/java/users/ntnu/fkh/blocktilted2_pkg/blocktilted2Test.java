/*
 * Tests the tilted-block simulation by running the real model and view together, each test on a
 * fresh model and with every window closed afterwards. The started helper builds a model, runs its
 * timer fast and returns once it is paused. The tilt and mouse helpers change the model on the
 * Swing event thread, the way the view would. Assertions then read the model's variables and the
 * view's widgets directly.
 */
package users.ntnu.fkh.blocktilted2_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.rk.RK4;

/**
 * Each job of the simulation, run through the model and view as the program joins them.
 */
@SuppressWarnings({ "deprecation", "removal" })
class blocktilted2Test {

	// Every window is disposed after each test so that frames, dialogs and intro pages opened by
	// one test can't be found by the next test's Frame.getFrames or optionPane searches.
	@AfterEach
	void closeWindows() throws Exception {
		edt(() -> { for (Window window : Window.getWindows()) window.dispose(); });
	}

	// invokeAndWait returns only after the action has run on the event thread, so the caller sees
	// its effects; called from that thread itself it throws an Error instead.
	static void edt(Runnable action) throws Exception { SwingUtilities.invokeAndWait(action); }

	static void waitFor(BooleanSupplier condition) throws Exception {
		// Polls at most 600 times, 50 ms apart (about 30 s), then checks once more so that a
		// condition still false fails the test rather than timing out silently.
		for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) Thread.sleep(50);
		assertTrue(condition.getAsBoolean());
	}

	// Searches depth first, so matches come in layout order; the button-text assertion depends on
	// that order.
	static <T> List<T> find(Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) found.add(type.cast(component));
			// A container that matches is both added and searched, so nested matches are kept too.
			if (component instanceof Container) found.addAll(find((Container) component, type));
		}
		return found;
	}

	static blocktilted2 started() throws Exception {
		blocktilted2 model = new blocktilted2(new String[0]);
		// The timer delay becomes 1000 / 1000 = 1 ms, so a run that settles needs far less wall
		// time than at the default 50 ms.
		model._simulation.setFPS(1000);
		waitFor(model::_isPaused);
		return model;
	}

	/** Sets x,y as a drag of the block does, and lets the constraints tilt it. */
	static void tilt(blocktilted2 model, double x, double y) throws Exception {
		// Calling updateAfterModelAction runs the model's update (its constraints) and then
		// refreshes every element, the same order a frame uses after stepping.
		edt(() -> { model.x = x; model.y = y; model.dragBlock(); model._view.updateAfterModelAction(); });
	}

	static void mouse(blocktilted2 model, int id, double x, double y) throws Exception {
		edt(() -> {
			// The panel's transform maps world x,y to pixels; casting to int truncates, which can
			// move a click by up to one pixel.
			Point2D pixel = model._view.DrawingPanel.getTransform().transform(new Point2D.Double(x, y), null);
			model._view.DrawingPanel.dispatchEvent(new MouseEvent(model._view.DrawingPanel, id, 0, InputEvent.BUTTON1_DOWN_MASK,
				(int) pixel.getX(), (int) pixel.getY(), 1, false, MouseEvent.BUTTON1));
		});
	}

	@Test
	void mainOpensTheWindowBoundToTheModel() throws Exception {
		blocktilted2.main(new String[0]);
		JFrame frame = null;
		// Keeps the last visible frame titled "Frame"; if there is none, frame stays null and the
		// next line throws.
		for (Frame candidate : Frame.getFrames()) if ("Frame".equals(candidate.getTitle()) && candidate.isVisible()) frame = (JFrame) candidate;
		assertEquals(574, frame.getWidth());
		assertEquals(180, frame.getX());
		List<String> texts = new ArrayList<String>();
		for (JButton button : find(frame, JButton.class)) texts.add(button.getText());
		assertEquals(List.of("reset", "initialize", "play"), texts);
		assertEquals("width=5.0", ((TitledBorder) find(frame, org.colos.ejs.library.control.swing.JSliderDouble.class).get(0).getBorder()).getTitle());
		InteractiveParticle block = (InteractiveParticle) find(frame, org.opensourcephysics.drawing2d.DrawingPanel2D.class).get(0).drawables.get(4);
		assertEquals(2.5, block.y, 1e-12);
		assertEquals(5, block.sizeX, 1e-12);
	}

	@Test
	void aTiltedBlockRocksSettlesAndPauses() throws Exception {
		blocktilted2 model = started();
		tilt(model, 1, 2.5);
		// A drag to x=1 at the resting height already gives a negative angle.
		assertTrue(model.cta < 0);
		edt(() -> model._view.playpause.doClick());
		assertEquals("pause", model._view.playpause.getText());
		waitFor(model::_isPaused);
		assertEquals(0, model.cta);
		assertTrue(model._view.Trace.points.stream().anyMatch(point -> point[0] < -0.1 && point[2] == 1));
	}

	@Test
	void tiltedPastTheDiagonalItFallsOver() throws Exception {
		blocktilted2 model = started();
		tilt(model, 4, 2);
		edt(() -> model._view.playpause.doClick());
		waitFor(model::_isPaused);
		// Once it has fallen past the diagonal, the angle stops at exactly minus pi over two, and
		// the label goes back to "play".
		assertEquals(-Math.PI / 2, model.cta);
		assertEquals("play", model.label);
	}

	@Test
	void aFailedStepAsksAndCancelPauses() throws Exception {
		blocktilted2 model = started();
		tilt(model, 1, 2.5);
		// A NaN parameter makes the next ODE step fail; while the dialog waits, Simulation skips
		// the timer frames that fire, so only one dialog opens.
		model.b = Double.NaN;
		edt(() -> model._view.playpause.doClick());
		waitFor(() -> optionPane() != null);
		assertEquals("The ODE solver failed. Do you want to continue?", optionPane().getMessage());
		assertTrue(model._getEventSolver("微分方程式").getErrorMessage().contains("NaN"));
		// Setting the pane's value to CANCEL_OPTION closes the dialog just as the button would,
		// and the model must then pause.
		edt(() -> optionPane().setValue(JOptionPane.CANCEL_OPTION));
		waitFor(model::_isPaused);
	}

	static JOptionPane optionPane() {
		for (Window window : Window.getWindows())
			if (window.isShowing() && !find(window, JOptionPane.class).isEmpty()) return find(window, JOptionPane.class).get(0);
		return null;
	}

	@Test
	void pagesSwitchOffAndSolversAreFoundByPageName() throws Exception {
		blocktilted2 model = started();
		ODEInterpolatorEventSolver solver = model._getEventSolver("微分方程式");
		assertNotNull(solver);
		assertNull(model._getEventSolver("nothing"));
		model._setSolverClass("微分方程式", RK4.class);
		assertNotSame(solver, model._getEventSolver("微分方程式"));
		tilt(model, 1, 2.5);
		double cta = model.cta, x = model.x;
		model._setPageEnabled("微分方程式", false);
		// With "微分方程式" disabled, a step leaves cta unchanged.
		model.step();
		assertEquals(cta, model.cta);
		model._setPageEnabled("微分方程式", true);
		model._setPageEnabled("關係式", false);
		model.step();
		model.update();
		// With only "關係式" disabled, stepping and updating changes cta while x stays put.
		assertNotEquals(cta, model.cta);
		assertEquals(x, model.x);
		model._setPageEnabled("初始值", false);
		model.w = 3;
		// With "初始值" disabled, _initialize leaves w2 at 2.5 even though w is now 3; the initialize
		// test shows that w2 otherwise becomes w/2.
		model._initialize();
		assertEquals(2.5, model.w2);
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The stream flushes on every write, so the "Page not found" text is in the buffer when it
		// is read.
		System.setOut(new PrintStream(printed, true));
		model._setPageEnabled("nothing", false);
		System.setOut(out);
		assertTrue(printed.toString().contains("Page not found: nothing"));
	}

	@Test
	void resetRestoresEveryDefault() throws Exception {
		blocktilted2 model = started();
		tilt(model, 1, 2.5);
		model.b = 0.9;
		// The texts are switched to zh_tw first, so that the reset click must also bring back the
		// English button text and the very l_play label object.
		model.zh_tw();
		edt(() -> model._view.reset.doClick());
		assertEquals(0.2, model.b);
		assertEquals(0, model.cta);
		assertEquals("reset", model._view.reset.getText());
		assertSame(model.l_play, model.label);
	}

	@Test
	void initializeRecomputesFromTheSizeAndClearsTheTrace() throws Exception {
		blocktilted2 model = started();
		tilt(model, 1, 2.5);
		model.w = 3;
		edt(() -> model._view.init.doClick());
		assertEquals(1.5, model.w2);
		assertEquals(model.m * (2 * model.w + model.h * model.h) / 3., model.I);
		assertEquals(0, model.cta);
		// The trace is cleared, then refreshed once, and each refresh of a ControlTrace appends
		// x,y, which leaves exactly one point.
		assertEquals(1, model._view.Trace.points.size());
	}

	@Test
	void slidersLockWhilePlayingAndResizeWhileDraggedSnappingOnRelease() throws Exception {
		blocktilted2 model = started();
		tilt(model, 1, 2.5);
		edt(() -> model._view.playpause.doClick());
		// While playing, the height slider is disabled, but the b slider still writes through: 500
		// gives b = 0.5.
		assertFalse(model._view.Sliderheight2.isEnabled());
		edt(() -> model._view.sliderb.setValue(500));
		assertEquals(0.5, model.b);
		edt(() -> model._view.playpause.doClick());
		// While the width slider is still adjusting, w follows it (630 gives 7.3) and w2 stays
		// half of w; on release both snap to 7 and 3.5.
		edt(() -> { model._view.Sliderwidth.setValueIsAdjusting(true); model._view.Sliderwidth.setValue(630); });
		assertEquals(1 + 9 * 0.7, model.w, 1e-9);
		assertEquals(model.w / 2, model.w2, 1e-9);
		edt(() -> model._view.Sliderwidth.setValueIsAdjusting(false));
		assertEquals(7, model.w, 1e-9);
		assertEquals(3.5, model.w2, 1e-9);
	}

	@Test
	void draggingTiltsTheBlockAndReleasingPlays() throws Exception {
		blocktilted2 model = started();
		mouse(model, MouseEvent.MOUSE_PRESSED, 0, 2.5);
		// A drag of 0.1 from the press point leaves the angle at 0, while a drag to x=2 tilts it;
		// the model stays paused until the release starts it playing.
		mouse(model, MouseEvent.MOUSE_DRAGGED, 0.1, 2.5);
		assertEquals(0, model.cta);
		mouse(model, MouseEvent.MOUSE_DRAGGED, 2, 2.5);
		assertTrue(model.cta < 0);
		assertTrue(model._isPaused());
		mouse(model, MouseEvent.MOUSE_RELEASED, 2, 2.5);
		assertTrue(model._isPlaying());
	}

	@Test
	void localeZhTwTranslatesTheButtonsAndOthersLeaveEnglish() throws Exception {
		blocktilted2 model = started();
		edt(() -> model.locale("en"));
		assertEquals("reset", model._view.reset.getText());
		edt(() -> model.locale("zh_tw"));
		assertEquals(List.of("重設", "初始化", "播放"), List.of(model._view.reset.getText(), model._view.init.getText(), model._view.playpause.getText()));
	}

	@Test
	void theAppletShowsTheViewAndStopHaltsIt() throws Exception {
		blocktilted2Applet applet = new blocktilted2Applet();
		URL codebase = getClass().getResource("/");
		// The stub gives the test-classes root as both document base and codebase, and null for
		// every parameter.
		applet.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return codebase; }
			public URL getCodeBase() { return codebase; }
			public String getParameter(String name) { return null; }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) {}
		});
		applet.init();
		blocktilted2 model = (blocktilted2) applet._model;
		// Waiting for t > 0 and a pause makes sure the applet's model has stepped at least once
		// and then stopped.
		waitFor(() -> model.t > 0 && model._isPaused());
		assertSame(model._view.DrawingPanel.getParent(), applet.getContentPane());
		assertFalse(model._view.Frame.isVisible());
		tilt(model, 1, 2.5);
		applet._initialize();
		assertEquals(0, model.cta);
		model.b = 0.7;
		applet._reset();
		assertEquals(0.2, model.b);
		model._play();
		// A _play after stop must leave the simulation stopped, unlike the _play just before it.
		applet.stop();
		model._play();
		assertFalse(model._isPlaying());
	}

	@Test
	void theMenuOpensTheIntroPage() throws Exception {
		blocktilted2 model = started();
		// The first popup entry comes from addDescriptionPage; clicking it opens a JFrame titled
		// with the entry's name.
		JMenuItem entry = (JMenuItem) model._view.DrawingPanel.getComponentPopupMenu().getComponent(0);
		assertEquals("Intro Page", entry.getText());
		edt(entry::doClick);
		JFrame page = null;
		for (Frame candidate : Frame.getFrames()) if ("Intro Page".equals(candidate.getTitle())) page = (JFrame) candidate;
		assertEquals(558, page.getWidth());
		JEditorPane text = find(page, JEditorPane.class).get(0);
		// The editor pane may load its page on another thread, so the test waits for the text
		// rather than reading it at once.
		waitFor(() -> text.getText().contains("falls over"));
	}

	@Test
	void theLookAndFeelOptionTakesAnInstalledNameAndKeepsTheDefaultForAnUnknownOne() throws Exception {
		String metal = UIManager.getLookAndFeel().getClass().getName();
		try {
			blocktilted2.main(new String[] { "-_lookAndFeel", "NoSuchLook" });
			// An unknown look-and-feel name leaves the current one in place, while an installed
			// name such as Nimbus replaces it.
			assertEquals(metal, UIManager.getLookAndFeel().getClass().getName());
			blocktilted2.main(new String[] { "-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows" });
			assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
		}
		finally {
			// Restores the starting look and feel, so that later tests are not left with Nimbus.
			UIManager.setLookAndFeel(metal);
		}
	}

}
