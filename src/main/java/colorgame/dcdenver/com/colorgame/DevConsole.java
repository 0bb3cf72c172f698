/*
 * Runs a text console that changes the game's shared score map from typed commands and keeps a
 * scrolling text log of what happened. A key listener on the command field reacts only to Enter
 * being pressed: it echoes the command, strips the "/give " prefix and a keyword, parses the rest
 * as an integer, and writes it into ColorGame.hs. The "colors" command adds to the current total
 * and refreshes the ColorsText view in ColorGame.info. Every other keyword overwrites one high
 * score outright. A bad number is reported in the log rather than thrown.
 */
package colorgame.dcdenver.com.colorgame;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

public class DevConsole extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires requestFeature to run before setContentView, so the title bar is
		// removed and fullscreen is set before the layout is attached.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dev_console);
		
		final EditText cmd = (EditText) findViewById(R.id.Command);
		final TextView log = (TextView) findViewById(R.id.Log);
		
		// Both views are final locals so the anonymous listener can read and write them on each
		// key event.
		cmd.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Each physical key press fires both a down and an up event, so the command runs
				// only on the down event and at most once per press.
				if(event.getAction() == KeyEvent.ACTION_DOWN) {
					if(keyCode == KeyEvent.KEYCODE_ENTER) {
						// The typed command is echoed to the log before it is parsed, so even a
						// failing command shows up.
						log.setText(log.getText() + "\n" + cmd.getText());
						// Concatenating with "" turns the field's Editable into a plain String
						// that can be trimmed step by step below.
						String cmdText = cmd.getText() + "";
						
						try {
						// The checks below are separate ifs, not else-ifs, and each tests cmdText
						// as left by the one before it. After a keyword is stripped, cmdText is
						// just the number, so normally no later keyword matches. replace removes
						// every occurrence of the text, not only the leading one.
						if(cmdText.startsWith("/give ")) {
							cmdText = cmdText.replace("/give ", "");
							if(cmdText.startsWith("colors ")) {
								cmdText = cmdText.replace("colors ", "");
								// All spaces are removed before parsing, so "/give colors 1 000"
								// gives 1000. "colors" adds to the stored total: with 250 stored,
								// "/give colors 50" leaves 300 in hs and on screen.
								int amount = Integer.parseInt(cmdText.replace(" ", ""));
								int p = ColorGame.hs.get("Colors") + amount;
								ColorGame.hs.put("Colors", p);
								TextView ct = ColorGame.info.get("ColorsText");
								ct.setText(p + "\u56de");
								log.setText(log.getText() + "\nSuccessfully Given " + cmdText + " Colors!");
							}
							if(cmdText.startsWith("eoriginal")) {
								cmdText = cmdText.replace("eoriginal ", "");
								int amount = Integer.parseInt(cmdText.replace(" ", ""));
								// Unlike colors, this and every following keyword replace the
								// stored high score instead of adding to it; "/give eoriginal 12"
								// sets eOriginal to 12.
								ColorGame.hs.put("eOriginal", amount);
								log.setText(log.getText() + "\nSuccessfully Set Your Easy Original HighScore To " + cmdText + " Rounds!");
							}
							if(cmdText.startsWith("moriginal")) {
								cmdText = cmdText.replace("moriginal ", "");
								int amount = Integer.parseInt(cmdText.replace(" ", ""));
								ColorGame.hs.put("mOriginal", amount);
								log.setText(log.getText() + "\nSuccessfully Set Your Medium Original HighScore To " + cmdText + " Rounds!");
							}
							if(cmdText.startsWith("horiginal")) {
								cmdText = cmdText.replace("horiginal ", "");
								int amount = Integer.parseInt(cmdText.replace(" ", ""));
								ColorGame.hs.put("hOriginal", amount);
								log.setText(log.getText() + "\nSuccessfully Set Your Hard Original HighScore To " + cmdText + " Rounds!");
							}
							if(cmdText.startsWith("eshapes")) {
								cmdText = cmdText.replace("eshapes ", "");
								int amount = Integer.parseInt(cmdText.replace(" ", ""));
								ColorGame.hs.put("eShapes", amount);
								log.setText(log.getText() + "\nSuccessfully Set Your Easy Shapes HighScore To " + cmdText + " Rounds!");
							}
							if(cmdText.startsWith("mshapes")) {
								cmdText = cmdText.replace("mshapes ", "");
								int amount = Integer.parseInt(cmdText.replace(" ", ""));
								ColorGame.hs.put("mShapes", amount);
								log.setText(log.getText() + "\nSuccessfully Set Your Medium Shapes HighScore To " + cmdText + " Rounds!");
							}
							if(cmdText.startsWith("hshapes")) {
								cmdText = cmdText.replace("hshapes ", "");
								int amount = Integer.parseInt(cmdText.replace(" ", ""));
								ColorGame.hs.put("hShapes", amount);
								log.setText(log.getText() + "\nSuccessfully Set Your Hard Shapes HighScore To " + cmdText + " Rounds!");
							}
							if(cmdText.startsWith("esizer")) {
								cmdText = cmdText.replace("esizer ", "");
								int amount = Integer.parseInt(cmdText.replace(" ", ""));
								ColorGame.hs.put("eSizer", amount);
								log.setText(log.getText() + "\nSuccessfully Set Your Easy Sizer HighScore To " + cmdText + " Rounds!");
							}
							if(cmdText.startsWith("msizer")) {
								cmdText = cmdText.replace("msizer ", "");
								int amount = Integer.parseInt(cmdText.replace(" ", ""));
								ColorGame.hs.put("mSizer", amount);
								log.setText(log.getText() + "\nSuccessfully Set Your Medium Sizer HighScore To " + cmdText + " Rounds!");
							}
							if(cmdText.startsWith("hsizer")) {
								cmdText = cmdText.replace("hsizer ", "");
								int amount = Integer.parseInt(cmdText.replace(" ", ""));
								ColorGame.hs.put("hSizer", amount);
								log.setText(log.getText() + "\nSuccessfully Set Your Hard Sizer HighScore To " + cmdText + " Rounds!");
							}
							if(cmdText.startsWith("ememory")) {
								cmdText = cmdText.replace("ememory ", "");
								int amount = Integer.parseInt(cmdText.replace(" ", ""));
								ColorGame.hs.put("eMemory", amount);
								log.setText(log.getText() + "\nSuccessfully Set Your Easy Memory HighScore To " + cmdText + " Rounds!");
							}
							if(cmdText.startsWith("hmemory")) {
								cmdText = cmdText.replace("hmemory ", "");
								int amount = Integer.parseInt(cmdText.replace(" ", ""));
								ColorGame.hs.put("hMemory", amount);
								log.setText(log.getText() + "\nSuccessfully Set Your Hard Memory HighScore To " + cmdText + " Rounds!");
							}
							if(cmdText.startsWith("radvanced")) {
								cmdText = cmdText.replace("radvanced ", "");
								int amount = Integer.parseInt(cmdText.replace(" ", ""));
								ColorGame.hs.put("rAdvanced", amount);
								log.setText(log.getText() + "\nSuccessfully Set Your Rotator Advanced HighScore To " + cmdText + " Rounds!");
							}
							if(cmdText.startsWith("sadvanced")) {
								cmdText = cmdText.replace("sadvanced ", "");
								int amount = Integer.parseInt(cmdText.replace(" ", ""));
								ColorGame.hs.put("sAdvanced", amount);
								log.setText(log.getText() + "\nSuccessfully Set Your Shades Advanced HighScore To " + cmdText + " Rounds!");
							}
						}
						} catch (NumberFormatException e) {
							log.setText(log.getText() + "\nInvalid Amount!");
						}
						// Clearing the field and returning true consumes Enter, so the EditText
						// does not also insert a newline.
						cmd.setText("");
						return true;
					}
				}
				// Other keys, and Enter's up event, fall through to the EditText's own handling so
				// normal typing still works.
				return false;
			}
		});
	}
}
