/*
 * Builds one shell that holds a push button, a disabled push button, four arrow buttons, three
 * radio buttons, a check button and a read-only combo, then runs the SWT event loop until the
 * shell is closed. Each watched button gets a listener from watch that prints its text and
 * selection state. The combo gets its own listener that prints its current text. The Display is
 * disposed only after the loop ends, so every widget is gone before the display is released.
 */
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TizenButton;
import org.eclipse.swt.custom.TizenCombo;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Opens one window with each widget and prints every Selection it gets.
 */
public class Example {
	public static void main(String[] args) {
		Display display = new Display();
		Shell shell = new Shell(display);
		shell.setText("Tizen widgets");
		shell.setLayout(new RowLayout(SWT.VERTICAL));

		TizenButton push = new TizenButton(shell, SWT.PUSH);
		push.setText("Push me");
		watch(push);
		TizenButton disabled = new TizenButton(shell, SWT.PUSH);
		disabled.setText("Disabled");
		// This button is never passed to watch, so it has no Selection listener and nothing is
		// printed for it.
		disabled.setEnabled(false);

		Composite arrows = new Composite(shell, SWT.NONE);
		arrows.setLayout(new RowLayout());
		// The two arrays are paired by index, so each arrow's direction bit and label must stay in
		// the same position in both.
		int[] directions = { SWT.UP, SWT.DOWN, SWT.LEFT, SWT.RIGHT };
		String[] names = { "Up", "Down", "Left", "Right" };
		for (int i = 0; i < directions.length; i++) {
			TizenButton arrow = new TizenButton(arrows, SWT.ARROW | directions[i]);
			arrow.setText(names[i]);
			watch(arrow);
		}

		// The radios share this Composite as their parent, which is what groups them; the tests
		// show that clicking one radio deselects the others in the same parent.
		Composite radios = new Composite(shell, SWT.NONE);
		radios.setLayout(new RowLayout());
		for (String name : new String[] { "Red", "Green", "Blue" }) {
			TizenButton radio = new TizenButton(radios, SWT.RADIO);
			radio.setText(name);
			watch(radio);
		}

		TizenButton check = new TizenButton(shell, SWT.CHECK);
		check.setText("Check me");
		watch(check);

		TizenCombo combo = new TizenCombo(shell, SWT.BORDER | SWT.READ_ONLY);
		combo.setItems(new String[] { "One", "Two", "Three" });
		// Selecting index 0 makes the combo show "One" before the user picks anything.
		combo.select(0);
		combo.addListener(SWT.Selection, e -> System.out.println("Selection combo: " + combo.getText()));

		shell.pack();
		shell.open();
		while (!shell.isDisposed()) {
			// When no event is pending, readAndDispatch returns false and the thread sleeps until
			// the next event arrives.
			if (!display.readAndDispatch()) display.sleep();
		}
		display.dispose();
	}

	/**
	 * The listener reads the text and selection when the event fires, so it prints the state after
	 * the click, not the state at the time watch was called.
	 */
	static void watch(TizenButton button) {
		button.addListener(SWT.Selection, e -> System.out.println("Selection " + button.getText() + ": " + button.getSelection()));
	}
}
