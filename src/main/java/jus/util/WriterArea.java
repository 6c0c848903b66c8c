package jus.util;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.border.MatteBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * Une fenêtre de texte simple pour écrire dedans (outil équivalent aux fenêtres créées par
 * le {@link PrintWriter} de {@link WriterArea#areaWriter()}
 * 
 */
@SuppressWarnings("serial")
public class WriterArea extends JEditorPane {
     private OutputStream outs ;
	 private Document doc ;
	 /**
	  * Wraps outs with autoflush, so each println reaches the document at once.
	  */
	 public PrintStream out ;
	
	 /**
	  * Construire un WriterArea.
	  */
	 public WriterArea() {
		 super() ;
		doc = new PlainDocument() ;
		this.setDocument(doc) ;
		outs = new OutputStream() {

			@Override
			public void write(int b) throws IOException {
				// Each byte becomes one char, so a multi-byte encoded character written byte by
				// byte shows as several chars.
				updateTextPane(String.valueOf((char) b));
			}

			@Override
			public void write(byte[] b, int off, int len) throws IOException {
				// Decodes with the platform default charset. A character split across two calls is
				// not rejoined.
				updateTextPane(new String(b, off, len));
			}

			@Override
			public void write(byte[] b) throws IOException {
				write(b, 0, b.length);
			}
		};
		out = new PrintStream(outs, true);
	 }
	 
	 /**
	  * Effacer le contenu de la fenêtre.
	  */
	 public void clear() {
		 // Replacing the document discards the old text. Updates still pending read doc when they
		 // run, so they land in the new document.
		 doc = new PlainDocument() ;
		 this.setDocument(doc) ;
	 }
	 
	 /**
	  * Mettre à jour la fenêtre de texte.
	  * 
	  * @param text le texte à écrire
	  */
	 private void updateTextPane(final String text) {
		    // The document is changed only on the event thread, which lets any thread write.
		    // invokeLater keeps pieces in call order.
		    SwingUtilities.invokeLater(new Runnable() {
		      public void run() {
		        try {
		          doc.insertString(doc.getLength(), text, null);
		        } catch (BadLocationException e) {
		          throw new RuntimeException(e);
		        }
		      }
		    });
		  }
	 
	 /**
	  * le {@link PrintWriter} associé au {@link WriterArea} qui s'affiche dans une fenêtre {@link JFrame}
	  * 
	  * @return {@link PrintWriter}
	  */
	 public static PrintWriter areaWriter() {
		 // The PrintWriter has no autoflush; callers must flush before text appears.
		 return new PrintWriter(area().out) ;
	 }
	 
	 /**
	  * Un {@link WriterArea} ajouté dans une fenêtre {@link JFrame}
	  * 
	  * @return WriterArea
	  */
	 public static WriterArea area() {
		 // Each call builds and shows a new frame with its own WriterArea.
		 JPanel panel = new JPanel() ;
		 JScrollPane pane = new JScrollPane() ;
		 WriterArea area = new WriterArea() ; 
		 JFrame container = new JFrame() ;
		 pane.setViewportView(area) ;
		 panel.setLayout(new BorderLayout()) ;
		 panel.setBorder(new MatteBorder(null)) ;
		 panel.setMinimumSize(new Dimension(100,100)) ;
		 panel.setPreferredSize(new Dimension(400,400)) ;
		 panel.add(pane, BorderLayout.CENTER) ;
		 area.setFont(Font.decode("Monospaced")) ;
		 JButton clear = new JButton("Clear") ;
		 clear.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {  
				area.clear() ;
			}
		 }) ;
		 JButton close = new JButton("Close") ;
		 close.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {  
				try {
					area.outs.close() ;
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				// The frame is hidden, not disposed.
				container.setVisible(false) ;		
			}
		 }) ;
		 JPanel buttons = new JPanel() ;
		 buttons.add(clear) ;
		 buttons.add(close) ;
		 panel.add(buttons, BorderLayout.SOUTH) ;
		 container.getContentPane().add(panel) ;
		 container.pack() ;
		 container.setVisible(true) ;
		 return area ;
	 }
	 
}
