/*
 * Opens a Swing window whose text area receives standard output, with menus for picking a class on
 * the classpath and running its public no-argument void methods. Each component is built on the
 * first call to its getter and the same instance is returned after that, so getJFrame builds the
 * whole tree. Opening the test submenu scans the classpath and lists the matching classes. Picking
 * one calls makeTestCall, which fills the execute menu with one item per runnable method. Choosing
 * an item invokes that method on its own thread while the event thread waits for it.
 */
package jus.util;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;

public class  Main {

	private JPanel jContentPane = null;

	private JFrame jFrame = null;

	private JMenuBar jJMenuBar = null;

	private JMenu File = null;

	private JMenuItem quit = null;

	private JMenu execute = null;

	private JSeparator separator = null;

	private JMenuItem clear = null;

	private JMenu test = null;

	private JScrollPane jScrollPane = null;

	private WriterArea mouchard = null;

	/**
	 * Shows the frame and redirects the standard output to its text area.
	 * 
	 */
	public static void main(String args[]) {
		Main main = new Main() ;
		main.getJFrame().pack() ;
		main.getJFrame().setVisible(true) ;
		// The redirect happens after the frame is shown, so anything printed earlier still goes to
		// the original console. getMouchard returns the same area that sits in the scroll pane.
		System.setOut(main.getMouchard().out) ;
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			GridLayout layGridLayout1 = new GridLayout();
			layGridLayout1.setRows(1);
			jContentPane.setLayout(layGridLayout1);
			jContentPane.add(getJScrollPane(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jFrame
	 * 
	 * @return javax.swing.JFrame
	 */
	private JFrame getJFrame() {
		if (jFrame == null) {
			jFrame = new JFrame();
			// The content pane is built before the menu bar, so mouchard is already set when the
			// clear listener later reads the field directly.
			jFrame.setContentPane(getJContentPane());
			jFrame.setJMenuBar(getJJMenuBar());
			jFrame.setSize(382, 210);
			// pack at startup sizes the frame from this preferred size, so the window opens at 400
			// by 400 rather than the size set just above.
			jFrame.setPreferredSize(new Dimension(400,400)) ;
			jFrame.addWindowListener(new java.awt.event.WindowAdapter() {
						public void windowClosing(java.awt.event.WindowEvent e) {
							System.exit(0);
						}
					});
		}
		return jFrame;
	}

	/**
	 * This method initializes jJMenuBar
	 * 
	 * @return javax.swing.JMenuBar
	 */
	private JMenuBar getJJMenuBar() {
		if (jJMenuBar == null) {
			jJMenuBar = new JMenuBar();
			jJMenuBar.add(getFile());
			jJMenuBar.add(getExecute());
		}
		return jJMenuBar;
	}

	/**
	 * This method initializes File
	 * 
	 * @return javax.swing.JMenu
	 */
	private JMenu getFile() {
		if (File == null) {
			File = new JMenu();
			File.add(getTest());
			File.add(getClear());
			File.add(getSeparator());
			File.add(getQuit());
			File.setText("File");
		}
		return File;
	}

	/**
	 * This method initializes quit
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getQuit() {
		if (quit == null) {
			quit = new JMenuItem();
			quit.setText("quit");
			quit.addActionListener(new java.awt.event.ActionListener() {
						public void actionPerformed(java.awt.event.ActionEvent e) {
							System.exit(0);
						}
					});
		}
		return quit;
	}

	/**
	 * This method initializes execute
	 * 
	 * @return javax.swing.JMenu
	 */
	private JMenu getExecute() {
		if (execute == null) {
			execute = new JMenu();
			execute.setText("execute");
		}
		return execute;
	}

	/**
	 * This method initializes separator
	 * 
	 * @return javax.swing.JSeparator
	 */
	private JSeparator getSeparator() {
		if (separator == null) {
			separator = new JSeparator();
		}
		return separator;
	}

	/**
	 * This method initializes clear
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getClear() {
		if (clear == null) {
			clear = new JMenuItem();
			clear.setText("clear");
			clear.addActionListener(new java.awt.event.ActionListener() {
						public void actionPerformed(java.awt.event.ActionEvent e) {
							mouchard.clear() ;
						}
					});
		}
		return clear;
	}

	/**
	 * This method initializes test
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getTest() {
		if (test == null) {
			// The field is a JMenu returned as a JMenuItem, so adding it to File makes a cascading
			// submenu.
			test = new JMenu();
			test.setText("Select Test*");
			final Main fenetre = this ;
			test.addMenuListener(new javax.swing.event.MenuListener(){

				public void menuSelected(javax.swing.event.MenuEvent e) {
					// The items are rebuilt every time the menu opens, so the list follows the
					// current classpath and entries do not pile up.
					fenetre.test.removeAll() ;
					// The empty package prefix lets the pattern match any package, and the whole
					// name must match. For example "a.b.TestFoo.class" matches.
					// "a.TestFoo$1.class" does not, because $ is not a word character.
					for (String m : ResourceManager.findClass("","((\\w)*\\.)*Test(\\w)*\\.class")){
						// Dropping the six characters of ".class" turns "a.b.TestFoo.class" into
						// the class name "a.b.TestFoo".
						final String classeName = m.substring(0, m.length() - 6) ;
						JMenuItem menuItem ;
						test.add(menuItem = new JMenuItem(classeName)) ;
						menuItem.addActionListener(new java.awt.event.ActionListener(){
							public void actionPerformed(java.awt.event.ActionEvent e){ 
								try {
									fenetre.makeTestCall(Class.forName(classeName)) ;
								} catch (ClassNotFoundException e1) {
									e1.printStackTrace() ;
								}
							}
						}) ;
					}
				}

				public void menuDeselected(javax.swing.event.MenuEvent e) {
				}

				public void menuCanceled(javax.swing.event.MenuEvent e) {
				}} 
					) ;
		}
		return test;
	}

	/**
	 * This method initializes jScrollPane
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setViewportView(getMouchard());
		}
		return jScrollPane;
	}

	/**
	 * This method initializes mouchard
	 * 
	 * @return jus.util.WriterArea
	 */
	private WriterArea getMouchard() {
		if (mouchard == null) {
			mouchard = new WriterArea();
		}
		return mouchard;
	}

	final private void makeTestCall(Class<?> clazz){
		// Items left over from the previously selected class are removed first.
		execute.removeAll() ;
		// Only methods declared by clazz itself are listed, not inherited ones.
		final Method methods[] = clazz.getDeclaredMethods() ;
		Object objet1 = null ;
		boolean statique = false ;
		try {
			// The single instance created here is shared by every item for this class, so any
			// state it holds carries over from one call to the next.
			objet1 = clazz.getConstructor().newInstance() ;
		} catch (Exception e) {
			// no usable public constructor: only static methods are offered
			statique = true ;
		}
		final Object objet = objet1 ;
		for (int i = 0; i < methods.length; i++){
			final int k = i ;
			// Only public, void, no-argument methods are kept. Without an instance, the method
			// must also be static.
			if (methods[k].getReturnType().equals(void.class) 
					&& ( methods[k].getParameterTypes().length == 0 )
					&& Modifier.isPublic(methods[k].getModifiers()) 
					&& (!statique || Modifier.isStatic(methods[k].getModifiers())) 
			){
				JMenuItem menuItem = new JMenuItem(methods[k].getName()) ;
				menuItem.addActionListener(new java.awt.event.ActionListener(){
					public void actionPerformed(java.awt.event.ActionEvent e) { 
						Thread t = new Thread() {
							public void run(){
								try {
									// For a static method the receiver is ignored. An exception
									// thrown by the method ends the call and is printed in the window.
									methods[k].invoke(Modifier.isStatic(methods[k].getModifiers()) ? clazz : objet) ;
								} catch (IllegalArgumentException
										| IllegalAccessException
										| InvocationTargetException e2) {
									e2.printStackTrace(System.out) ;
								}
							}
						} ;

						t.start() ;
						try {
							// The event thread blocks until the method returns. Text the method
							// prints is queued with invokeLater, so it appears in the window only
							// after the call ends. An interrupt just ends the wait.
							t.join() ;
						} catch (InterruptedException e1) {
						} ;
					}
				}) ;
				execute.add(menuItem) ;
			}
		}
	}

}
