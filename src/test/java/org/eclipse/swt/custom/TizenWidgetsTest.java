/*
 * Exercises TizenButton and TizenCombo on the default Display, using a fresh 400x300 shell with a
 * RowLayout for each test. Input is simulated by sending synthetic events through notifyListeners.
 * Results are then checked through the public getters, the combo's text field, or by painting the
 * control into an offscreen image and reading single pixels. The show helper opens the shell and
 * drains pending events. The click helper pairs a MouseDown with a release whose outcome depends
 * on where the real cursor is placed. The paint helper delivers a Paint event with an image GC.
 */
package org.eclipse.swt.custom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SegmentListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs the widgets on a real Display; the renderers read the real pointer, so each release is sent
 * with the pointer put on (or off) the button first.
 */
class TizenWidgetsTest {
	private Display display;
	private Shell shell;

	@BeforeEach
	void openShell() {
		// Display.getDefault() returns the same Display on this thread, so it is shared across
		// tests; only the shell is rebuilt for each one.
		display = Display.getDefault();
		shell = new Shell(display);
		shell.setLayout(new RowLayout());
		shell.setBounds(0, 0, 400, 300);
	}

	@AfterEach
	void closeShell() {
		// Disposing the shell also disposes every widget created on it, so no widget carries over
		// into the next test.
		shell.dispose();
	}

	private void show() {
		shell.open();
		// readAndDispatch returns false once the queue is empty, so this loop drains pending
		// events without ever sleeping. The empty body is intended.
		while (display.readAndDispatch()) {
		}
	}

	private void release(Control control, boolean pointerOver) {
		// toDisplay maps a point from control coordinates to screen coordinates. For a control
		// whose left edge is at screen x 100, the cursor goes to x 103 (inside the control) or x
		// 80 (20 pixels to the left of it).
		display.setCursorLocation(control.toDisplay(pointerOver ? 3 : -20, 3));
		control.notifyListeners(SWT.MouseUp, new Event());
	}

	private void click(Control control) {
		control.notifyListeners(SWT.MouseDown, new Event());
		release(control, true);
	}

	/** Paints the control into an image through its own Paint listeners. */
	private ImageData paint(Control control) {
		Point size = control.getSize();
		// An Image with zero width or height cannot be created, so every caller gives the control
		// a size before painting it.
		Image image = new Image(display, size.x, size.y);
		GC gc = new GC(image);
		Event event = new Event();
		event.gc = gc;
		event.width = size.x;
		event.height = size.y;
		control.notifyListeners(SWT.Paint, event);
		// The GC is released before the pixels are read and before the image is disposed.
		gc.dispose();
		ImageData data = image.getImageData();
		image.dispose();
		return data;
	}

	private static RGB pixel(ImageData data, int x, int y) {
		// The palette turns the raw pixel value into an RGB, so this works for both direct and
		// indexed image data.
		return data.palette.getRGB(data.getPixel(x, y));
	}

	private TizenButton pushButton() {
		TizenButton button = new TizenButton(shell, SWT.PUSH);
		button.setText("OK");
		button.setSize(80, 30);
		show();
		return button;
	}

	@Test
	void pushButtonFiresOneSelectionOnlyWhenReleasedOverIt() {
		TizenButton button = pushButton();
		AtomicInteger selections = new AtomicInteger();
		button.addListener(SWT.Selection, e -> selections.incrementAndGet());
		click(button);
		assertEquals(1, selections.get());
		// The second press is released with the cursor off the button, so the count must stay at
		// 1.
		button.notifyListeners(SWT.MouseDown, new Event());
		release(button, false);
		assertEquals(1, selections.get());
	}

	@Test
	void pushButtonFiresSelectionOnEnterAndSpace() {
		TizenButton button = pushButton();
		AtomicInteger selections = new AtomicInteger();
		button.addListener(SWT.Selection, e -> selections.incrementAndGet());
		for (char key : new char[] { '\r', ' ', 'a' }) {
			Event event = new Event();
			event.character = key;
			button.notifyListeners(SWT.KeyDown, event);
		}
		// Both '\r' and ' ' fire a Selection and 'a' does not, so the expected count is 2.
		assertEquals(2, selections.get());
	}

	@Test
	void pushButtonPaintsTheBackgroundOfItsState() {
		TizenButton button = pushButton();
		// Sending MouseExit first clears any hover state that the real cursor may have caused, so
		// the sample reads the normal background.
		button.notifyListeners(SWT.MouseExit, new Event());
		assertEquals(TizenResourceManager.PUSH_BUTTON_NORMAL_BG_COLOR.getRGB(), pixel(paint(button), 4, 4));
		button.notifyListeners(SWT.MouseDown, new Event());
		assertEquals(TizenResourceManager.PUSH_BUTTON_SELECT_BG_COLOR.getRGB(), pixel(paint(button), 4, 4));
		button.setEnabled(false);
		// Pressing a disabled button must still paint the disabled color, which means the disabled
		// state takes priority over the pressed state.
		button.notifyListeners(SWT.MouseDown, new Event());
		assertEquals(TizenResourceManager.PUSH_BUTTON_DISABLE_BG_COLOR.getRGB(), pixel(paint(button), 4, 4));
	}

	@Test
	void pushButtonSelectionReadsWhatSetSelectionWrites() {
		TizenButton button = pushButton();
		button.setSelection(true);
		assertTrue(button.getSelection());
		button.setSelection(false);
		assertFalse(button.getSelection());
	}

	@Test
	void arrowButtonPointsByItsStyleBit() {
		// Red has green 0 and white has green 255, so testing green < 128 tells a triangle pixel
		// from a background pixel.
		Color red = new Color(255, 0, 0);
		Color white = new Color(255, 255, 255);
		for (int direction : new int[] { SWT.UP, SWT.DOWN }) {
			TizenButton arrow = new TizenButton(shell, SWT.ARROW | direction);
			arrow.setForeground(red);
			arrow.setBackground(white);
			arrow.setSize(40, 40);
			ImageData data = paint(arrow);
			// The center is (20, 19) and the triangle reaches 4 pixels from it.
			assertEquals(white.getRGB(), pixel(data, 2, 2));
			// With UP, (20,16) lies 3 pixels above the center, inside the triangle, and (20,21)
			// lies 2 pixels below it, outside. With DOWN the two results swap.
			assertEquals(direction == SWT.UP, pixel(data, 20, 16).green < 128);
			assertEquals(direction == SWT.DOWN, pixel(data, 20, 21).green < 128);
		}
	}

	@Test
	void clickingARadioSelectsItAndDeselectsItsSibling() {
		// Both radios share this Composite, so they form one group.
		Composite group = new Composite(shell, SWT.NONE);
		group.setLayout(new RowLayout());
		TizenButton first = new TizenButton(group, SWT.RADIO);
		TizenButton second = new TizenButton(group, SWT.RADIO);
		first.setText("first");
		second.setText("second");
		show();
		click(first);
		assertTrue(first.getSelection());
		click(second);
		assertTrue(second.getSelection());
		assertFalse(first.getSelection());
	}

	@Test
	void radioKeepsSelectionAndEnablementApart() {
		TizenButton radio = new TizenButton(shell, SWT.RADIO);
		// Changing the selection while the radio is disabled, and toggling enablement afterwards,
		// must not change the stored selection. The assertions check that selection and enablement
		// are kept as separate states.
		radio.setEnabled(false);
		radio.setSelection(true);
		assertTrue(radio.getSelection());
		radio.setEnabled(true);
		assertTrue(radio.getSelection());
		radio.setEnabled(false);
		radio.setSelection(false);
		radio.setEnabled(true);
		assertFalse(radio.getSelection());
		assertTrue(radio.isEnabled());
	}

	@Test
	void clickingACheckBoxTogglesItAndLeavesItsSiblingAlone() {
		TizenButton check = new TizenButton(shell, SWT.CHECK);
		TizenButton sibling = new TizenButton(shell, SWT.CHECK);
		check.setText("check");
		sibling.setText("sibling");
		show();
		// The sibling is set to selected first, which shows that clicking a check box does not
		// clear its siblings the way radios do.
		sibling.setSelection(true);
		click(check);
		assertTrue(check.getSelection());
		assertTrue(sibling.getSelection());
		click(check);
		assertFalse(check.getSelection());
		assertTrue(sibling.getSelection());
	}

	@Test
	void buttonTextIsOneLineWithoutMnemonicsAndSizesTheButton() {
		TizenButton button = new TizenButton(shell, SWT.PUSH);
		button.setText("a&b\nc");
		// The '&' is dropped and the newline becomes a space, so "a&b\nc" reads back as "ab c".
		assertEquals("ab c", button.getText());
		int shortWidth = button.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		button.setText("a much longer label");
		int longWidth = button.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		assertTrue(longWidth > shortWidth);
		Font big = new Font(display, "Sans", 30, SWT.NORMAL);
		// A 30-point font must give a wider preferred size than the previous label had. The font
		// is disposed after the check because the test created it.
		button.setFont(big);
		assertTrue(button.computeSize(SWT.DEFAULT, SWT.DEFAULT).x > longWidth);
		big.dispose();
	}

	@Test
	void comboPaintsTheTextColourOfItsState() {
		TizenCombo combo = new TizenCombo(shell, SWT.BORDER);
		combo.setSize(120, 30);
		combo.notifyListeners(SWT.FocusIn, new Event());
		paint(combo);
		// paint runs before each check, so these assertions also hold if the combo sets the text
		// color while painting. The text field is reachable here because the test is in the same
		// package.
		assertEquals(TizenResourceManager.COMBO_FONT_PUSH_COLOR, combo.text.getForeground());
		combo.notifyListeners(SWT.FocusOut, new Event());
		paint(combo);
		assertEquals(TizenResourceManager.COMBO_FONT_NORMAL_COLOR, combo.text.getForeground());
	}

	@Test
	void disposedComboLeavesItsParentAlone() {
		TizenCombo combo = new TizenCombo(shell, SWT.NONE);
		combo.notifyListeners(SWT.MouseEnter, new Event());
		combo.dispose();
		// The test passes if sending MouseEnter and MouseMove to the shell, after the combo has
		// been disposed, throws no exception.
		shell.notifyListeners(SWT.MouseEnter, new Event());
		shell.notifyListeners(SWT.MouseMove, new Event());
	}

	@Test
	void disabledComboPaintsTheDisabledColours() {
		TizenCombo combo = new TizenCombo(shell, SWT.NONE);
		combo.setSize(120, 30);
		combo.setEnabled(false);
		// (0,10) sits on the left edge, where the combo's border line is sampled.
		assertEquals(TizenResourceManager.COMBO_LINE_DISABLE_COLOR.getRGB(), pixel(paint(combo), 0, 10));
		assertEquals(TizenResourceManager.COMBO_FONT_DISABLE_COLOR, combo.text.getForeground());
		combo.setEnabled(true);
		assertEquals(TizenResourceManager.COMBO_LINE_NORMAL_COLOR.getRGB(), pixel(paint(combo), 0, 10));
	}

	@Test
	void comboCaretPositionIsACharacterIndex() {
		TizenCombo combo = new TizenCombo(shell, SWT.NONE);
		combo.setText("hello world");
		// Point(3,3) is an empty selection at index 3, and the caret must be reported as that same
		// character index. The read-only combo reports 0.
		combo.setSelection(new Point(3, 3));
		assertEquals(3, combo.getCaretPosition());
		assertEquals(0, new TizenCombo(shell, SWT.READ_ONLY).getCaretPosition());
	}

	@Test
	void comboSegmentListenerHearsTheTextField() {
		TizenCombo combo = new TizenCombo(shell, SWT.NONE);
		AtomicInteger calls = new AtomicInteger();
		SegmentListener listener = e -> calls.incrementAndGet();
		combo.addSegmentListener(listener);
		// Adding a null listener must not throw. After removeSegmentListener, later text changes
		// must not reach the removed listener.
		combo.addSegmentListener(null);
		combo.setText("hello world");
		assertTrue(calls.get() > 0);
		combo.removeSegmentListener(listener);
		calls.set(0);
		combo.setText("again");
		assertEquals(0, calls.get());
	}
}
