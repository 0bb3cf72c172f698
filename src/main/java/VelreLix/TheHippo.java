/*
 * Runs a random hippo event on the colour game's button grid. Hippo is the entry point: when a
 * random draw allows, it disables the 54 buttons held in VelreLix_2.button under keys 1 to 54 and
 * finds the first visible button whose colour equals ColorGameVelreLix.COLOR. It then places the
 * hippo image over that button's group and starts its fall. DelayHippo drives the rest from a
 * background thread: about a second later HippoAnimation hides the hippo and the whole group, and
 * two seconds after that HippoButton adds two rounds, enables the buttons again and calls
 * ColorGameVelreLix.sizeChosen. All steps share static state in ColorGameVelreLix, VelreLix_2 and
 * ColorGame, and they rely on that order.
 */
package VelreLix;

import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import colorgame.dcdenver.com.colorgame.ColorGame;
import colorgame.dcdenver.com.colorgame.ColorGameGui;
import colorgame.dcdenver.com.colorgame.VelreLix_2;
import colorgame.dcdenver.com.colorgame.R;

import java.util.Random;

public class TheHippo {
	/**
	 * Falling sound, read from ColorGame.sound once when the class is initialised, so later
	 * changes to that map entry are not seen here; Hippo starts it and HippoAnimation pauses it
	 * when the hippo lands.
	 */
	public static MediaPlayer sound = ColorGame.sound.get("HippoFall");
	/**
	 * Splat sound, also read once at class initialisation; DelayHippo's thread starts it as soon
	 * as that thread runs, so it plays over the fall.
	 */
	public static MediaPlayer sound1 = ColorGame.sound.get("HippoSplat");
						/**
						 * Takes no arguments and changes views directly, so it has to run on the
						 * UI thread. ColorGameVelreLix.hippo is cleared on every call, even when
						 * the draw below brings no hippo.
						 */
						public static void Hippo(){
						ColorGameVelreLix.hippo = false;
						Random desision = new Random();
						// The body runs exactly once, with counter equal to 1.
						for (int counter = 1; counter <= 1; counter++) {
							// one chance in ten that the hippo falls
							int choice = desision.nextInt(10)+1;
								if (choice == 1) {
									// The hippo image comes from ColorGame.backGround and is
									// shared with HippoAnimation, which looks it up under the same
									// key.
									final ImageView h = ColorGame.backGround.get("Hippo");
									// Local names are one below their keys: b is key 1, b4 key 5,
									// b13 key 14, b29 key 30. Keys 1–4, 5–13, 14–29 and 30–54 form
									// the 4-, 9-, 16- and 25-button sets that the alignment tests
									// below sort into groups for sizes 2 to 5.
									final ImageButton b = VelreLix_2.button.get(1);
									final ImageButton b1 = VelreLix_2.button.get(2);
									final ImageButton b2 = VelreLix_2.button.get(3);
									final ImageButton b3 = VelreLix_2.button.get(4);
									final ImageButton b4 = VelreLix_2.button.get(5);
									final ImageButton b5 = VelreLix_2.button.get(6);
									final ImageButton b6 = VelreLix_2.button.get(7);
									final ImageButton b7 = VelreLix_2.button.get(8);
									final ImageButton b8 = VelreLix_2.button.get(9);
									final ImageButton b9 = VelreLix_2.button.get(10);
									final ImageButton b10 = VelreLix_2.button.get(11);
									final ImageButton b11 = VelreLix_2.button.get(12);
									final ImageButton b12 = VelreLix_2.button.get(13);
									final ImageButton b13 = VelreLix_2.button.get(14);
									final ImageButton b14 = VelreLix_2.button.get(15);
									final ImageButton b15 = VelreLix_2.button.get(16);
									final ImageButton b16 = VelreLix_2.button.get(17);
									final ImageButton b17 = VelreLix_2.button.get(18);
									final ImageButton b18 = VelreLix_2.button.get(19);
									final ImageButton b19 = VelreLix_2.button.get(20);
									final ImageButton b20 = VelreLix_2.button.get(21);
									final ImageButton b21 = VelreLix_2.button.get(22);
									final ImageButton b22 = VelreLix_2.button.get(23);
									final ImageButton b23 = VelreLix_2.button.get(24);
									final ImageButton b24 = VelreLix_2.button.get(25);
									final ImageButton b25 = VelreLix_2.button.get(26);
									final ImageButton b26 = VelreLix_2.button.get(27);
									final ImageButton b27 = VelreLix_2.button.get(28);
									final ImageButton b28 = VelreLix_2.button.get(29);
									final ImageButton b29 = VelreLix_2.button.get(30);
									final ImageButton b30 = VelreLix_2.button.get(31);
									final ImageButton b31 = VelreLix_2.button.get(32);
									final ImageButton b32 = VelreLix_2.button.get(33);
									final ImageButton b33 = VelreLix_2.button.get(34);
									final ImageButton b34 = VelreLix_2.button.get(35);
									final ImageButton b35 = VelreLix_2.button.get(36);
									final ImageButton b36 = VelreLix_2.button.get(37);
									final ImageButton b37 = VelreLix_2.button.get(38);
									final ImageButton b38 = VelreLix_2.button.get(39);
									final ImageButton b39 = VelreLix_2.button.get(40);
									final ImageButton b40 = VelreLix_2.button.get(41);
									final ImageButton b41 = VelreLix_2.button.get(42);
									final ImageButton b42 = VelreLix_2.button.get(43);
									final ImageButton b43 = VelreLix_2.button.get(44);
									final ImageButton b44 = VelreLix_2.button.get(45);
									final ImageButton b45 = VelreLix_2.button.get(46);
									final ImageButton b46 = VelreLix_2.button.get(47);
									final ImageButton b47 = VelreLix_2.button.get(48);
									final ImageButton b48 = VelreLix_2.button.get(49);
									final ImageButton b49 = VelreLix_2.button.get(50);
									final ImageButton b50 = VelreLix_2.button.get(51);
									final ImageButton b51 = VelreLix_2.button.get(52);
									final ImageButton b52 = VelreLix_2.button.get(53);
									final ImageButton b53 = VelreLix_2.button.get(54);
									// Fixes the hippo width by setting max and min to the same
									// value, chosen by which set is showing. If key 1 is visible
									// the width is ss2, otherwise key 5 gives ss3, key 14 gives
									// ss4 and key 30 gives ss5. If none of these is visible, the
									// width keeps its earlier value.
									if (b.getVisibility() == View.VISIBLE) {
										h.setMaxWidth(VelreLix_2.ss2);
										h.setMinimumWidth(VelreLix_2.ss2);
								    }  else if (b4.getVisibility() == View.VISIBLE) {
								    	h.setMaxWidth(VelreLix_2.ss3);
										h.setMinimumWidth(VelreLix_2.ss3);
								    }  else if (b13.getVisibility() == View.VISIBLE) {
								    	h.setMaxWidth(VelreLix_2.ss4);
										h.setMinimumWidth(VelreLix_2.ss4); 
								    }  else if (b29.getVisibility() == View.VISIBLE) {
								    	h.setMaxWidth(VelreLix_2.ss5);
										h.setMinimumWidth(VelreLix_2.ss5); 
								    }
									
									// Every key from 1 to 54 is disabled before the search, so no
									// button takes clicks while the hippo sequence runs;
									// HippoButton is what enables them again.
									for (int i=1; i<55;i++){
										ImageButton bu = VelreLix_2.button.get(i);
										bu.setEnabled(false);
									}
									
									
									
									// Keys are scanned in ascending order. The match branch always
									// ends with a break, so only the first visible button with the
									// target colour starts the fall, and later matches are
									// ignored.
									for (int i=1; i<55; i++){
										final ImageButton bu = VelreLix_2.button.get(i);
										if (bu.getVisibility() == View.VISIBLE) {
											// The rule is added to the hippo's existing
											// RelativeLayout params object and written back with
											// setLayoutParams, which is what makes the new
											// alignment take effect.
											final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) h.getLayoutParams();
											// A button matches when the value stored for it in
											// ColorGameVelreLix.buttonColor is the same reference
											// as ColorGameVelreLix.COLOR.
											if (ColorGameVelreLix.buttonColor.get(bu) == ColorGameVelreLix.COLOR){
												// intStart is 3 for the length of the event;
												// HippoButton sets it back to 1 at the end.
												ColorGameVelreLix.intStart = 3;
												h.setVisibility(View.VISIBLE);
												// Each test below covers one group of keys that step
												// by the set's size, for example keys 5, 8 and 11 in
												// the nine-button set. The groups don't overlap and
												// together cover all 54 keys, so exactly one test
												// fires for a matching button. It left-aligns the
												// hippo to that group's layout id and hands the
												// group's first button to DelayHippo, which later
												// uses it to choose the buttons to hide.
												if (bu == b || bu == b2){
													params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s2Button);
													h.setLayoutParams(params);
													 DelayHippo(b);
												}
												if (bu == b1 || bu == b3){
													params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s2Button1);
													h.setLayoutParams(params);
													 DelayHippo(b1);
												}
												if (bu == b4 || bu == b7 || bu == b10){
													params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s3Button);
													h.setLayoutParams(params);
													DelayHippo(b4);
												}
												if (bu == b5 || bu == b8 || bu == b11){
													params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s3Button1);
													h.setLayoutParams(params);
													DelayHippo(b5);
												}
												if (bu == b6 || bu == b9 || bu == b12){
													params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s3Button2);
													h.setLayoutParams(params);
													DelayHippo(b6);
												}
												if (bu == b13 || bu == b17 || bu == b21 || bu == b25){
													params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button);
													h.setLayoutParams(params);
													DelayHippo(b13);
												}
												if (bu == b14 || bu == b18 || bu == b22 || bu == b26){
													params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button1);
													h.setLayoutParams(params);
													DelayHippo(b14);
												}
												if (bu == b15 || bu == b19 || bu == b23 || bu == b27){
													params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button2);
													h.setLayoutParams(params);
													DelayHippo(b15);
												}
												if (bu == b16 || bu == b20 || bu == b24 || bu == b28){
													params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button3);
													h.setLayoutParams(params);
													DelayHippo(b16);
												}
												
												// In the 25-button set the groups step by five; for
												// example, b29, b34, b39, b44 and b49 are keys 30,
												// 35, 40, 45 and 50.
												if (bu == b29 || bu == b34 || bu == b39 || bu == b44 || bu == b49){
													params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button);
													h.setLayoutParams(params);
													DelayHippo(b29);
												}
												if (bu == b30 || bu == b35 || bu == b40 || bu == b45 || bu == b50){
													params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button1);
													h.setLayoutParams(params);
													DelayHippo(b30);
												}
												if (bu == b31 || bu == b36 || bu == b41 || bu == b46 || bu == b51){
													params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button2);
													h.setLayoutParams(params);
													DelayHippo(b31);
												}
												if (bu == b32 || bu == b37 || bu == b42 || bu == b47 || bu == b52){
													params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button3);
													h.setLayoutParams(params);
													DelayHippo(b32);
												}
												if (bu == b33 || bu == b38 || bu == b43 || bu == b48 || bu == b53){
													params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button4);
													h.setLayoutParams(params);
													DelayHippo(b33);
												}
												
												// The fall sound plays only while
												// ColorGameGui.sounds is 0; the splat in DelayHippo
												// uses the same test.
												if (ColorGameGui.sounds == 0){
													sound.start();
												    }
													// The fall lasts 1000 ms, the same time DelayHippo
													// sleeps before posting HippoAnimation, so the group
													// disappears at about the moment the hippo lands.
													final Animation animation = ColorGame.anim.get("falling");
												 	animation.setDuration(1000);
												 	h.startAnimation(animation);
												 	// The width is set again with the same tests as
												 	// before the scan. Each branch, and the break after
												 	// the chain, leaves the scan loop, which ends the
												 	// search after the first match.
												 	if (b.getVisibility() == View.VISIBLE) {
												 		h.setMaxWidth(VelreLix_2.ss2);
												 		h.setMinimumWidth(VelreLix_2.ss2);
												 		break;
												    }  else if (b4.getVisibility() == View.VISIBLE) {
												    	h.setMaxWidth(VelreLix_2.ss3);
												    	h.setMinimumWidth(VelreLix_2.ss3);
												 		break;
												    }  else if (b13.getVisibility() == View.VISIBLE) {
												    	h.setMaxWidth(VelreLix_2.ss4);
												    	h.setMinimumWidth(VelreLix_2.ss4); 
												 		break;
												    }  else if (b29.getVisibility() == View.VISIBLE) {
												    	h.setMaxWidth(VelreLix_2.ss5);
												    	h.setMinimumWidth(VelreLix_2.ss5); 
												    }
												 	break;
												 	
											}
											
											
										}
									}
							}
						}
					}
						/**
						 * Takes the first button of the group to be hit and runs the timed part of
						 * the event on a new thread, so the sleeps never block the UI thread.
						 * Views are changed only inside the runnables that HippoAnimation and
						 * HippoButton post back to the UI thread.
						 */
						public static void DelayHippo (final ImageButton b){
						 	 new Thread(new Runnable() {
						 	        public void run() {
						 	    		if (ColorGameGui.sounds == 0){
											sound1.start();
										}
										// An interrupted sleep is swallowed, so the next step
										// simply runs earlier than planned.
										try {
											Thread.sleep(1000);
										} catch (Exception e) {
										}
										// About 1 s after the thread starts, the landing step is
										// posted; at about 3 s in total, the counter and buttons
										// are restored.
										HippoAnimation(b);
										try {
											Thread.sleep(2000);
										} catch (Exception e) {
										}
										HippoButton();
						 	        }
						 	 }).start();}
						
						/**
						 * Hides the group whose first button is bu, and then the hippo. The work
						 * is posted to the hippo view so it runs on the UI thread, because
						 * DelayHippo calls this method from its background thread.
						 */
						public static void HippoAnimation (final ImageButton bu){
							final ImageView h = ColorGame.backGround.get("Hippo");
							h.post(new Runnable() {
								public void run() {
										final ImageButton b = VelreLix_2.button.get(1);
										final ImageButton b1 = VelreLix_2.button.get(2);
										final ImageButton b2 = VelreLix_2.button.get(3);
										final ImageButton b3 = VelreLix_2.button.get(4);
										final ImageButton b4 = VelreLix_2.button.get(5);
										final ImageButton b5 = VelreLix_2.button.get(6);
										final ImageButton b6 = VelreLix_2.button.get(7);
										final ImageButton b7 = VelreLix_2.button.get(8);
										final ImageButton b8 = VelreLix_2.button.get(9);
										final ImageButton b9 = VelreLix_2.button.get(10);
										final ImageButton b10 = VelreLix_2.button.get(11);
										final ImageButton b11 = VelreLix_2.button.get(12);
										final ImageButton b12 = VelreLix_2.button.get(13);
										final ImageButton b13 = VelreLix_2.button.get(14);
										final ImageButton b14 = VelreLix_2.button.get(15);
										final ImageButton b15 = VelreLix_2.button.get(16);
										final ImageButton b16 = VelreLix_2.button.get(17);
										final ImageButton b17 = VelreLix_2.button.get(18);
										final ImageButton b18 = VelreLix_2.button.get(19);
										final ImageButton b19 = VelreLix_2.button.get(20);
										final ImageButton b20 = VelreLix_2.button.get(21);
										final ImageButton b21 = VelreLix_2.button.get(22);
										final ImageButton b22 = VelreLix_2.button.get(23);
										final ImageButton b23 = VelreLix_2.button.get(24);
										final ImageButton b24 = VelreLix_2.button.get(25);
										final ImageButton b25 = VelreLix_2.button.get(26);
										final ImageButton b26 = VelreLix_2.button.get(27);
										final ImageButton b27 = VelreLix_2.button.get(28);
										final ImageButton b28 = VelreLix_2.button.get(29);
										final ImageButton b29 = VelreLix_2.button.get(30);
										final ImageButton b30 = VelreLix_2.button.get(31);
										final ImageButton b31 = VelreLix_2.button.get(32);
										final ImageButton b32 = VelreLix_2.button.get(33);
										final ImageButton b33 = VelreLix_2.button.get(34);
										final ImageButton b34 = VelreLix_2.button.get(35);
										final ImageButton b35 = VelreLix_2.button.get(36);
										final ImageButton b36 = VelreLix_2.button.get(37);
										final ImageButton b37 = VelreLix_2.button.get(38);
										final ImageButton b38 = VelreLix_2.button.get(39);
										final ImageButton b39 = VelreLix_2.button.get(40);
										final ImageButton b40 = VelreLix_2.button.get(41);
										final ImageButton b41 = VelreLix_2.button.get(42);
										final ImageButton b42 = VelreLix_2.button.get(43);
										final ImageButton b43 = VelreLix_2.button.get(44);
										final ImageButton b44 = VelreLix_2.button.get(45);
										final ImageButton b45 = VelreLix_2.button.get(46);
										final ImageButton b46 = VelreLix_2.button.get(47);
										final ImageButton b47 = VelreLix_2.button.get(48);
										final ImageButton b48 = VelreLix_2.button.get(49);
										final ImageButton b49 = VelreLix_2.button.get(50);
										final ImageButton b50 = VelreLix_2.button.get(51);
										final ImageButton b51 = VelreLix_2.button.get(52);
										final ImageButton b52 = VelreLix_2.button.get(53);
										final ImageButton b53 = VelreLix_2.button.get(54);
								                                			        	
											 // One 1000 ms Animation instance is started on every
											 // view hidden below, so the group and the hippo play
											 // it together.
											 Animation animation = ColorGame.anim.get("falling1");
											 animation.setDuration(1000);
											 
											 // Pausing the fall sound cuts it off at landing.
											 // Because it is paused rather than stopped, the next
											 // start() in Hippo resumes from where it left off.
											 sound.pause();
											 
										// Only the test equal to the button passed in fires, and
										// it hides every member of that group; for b4 (key 5)
										// these are keys 5, 8 and 11. INVISIBLE rather than GONE
										// keeps their space in the layout, so the other buttons
										// don't shift.
										if (bu == b){
											 b.startAnimation(animation);
											 b.setVisibility(View.INVISIBLE);
											 b2.startAnimation(animation);
											 b2.setVisibility(View.INVISIBLE);
												
										}
										if (bu == b1){
											 b1.startAnimation(animation);
											 b1.setVisibility(View.INVISIBLE);
											 b3.startAnimation(animation);
											 b3.setVisibility(View.INVISIBLE);
												
										}
										if (bu == b4){
											 b4.startAnimation(animation);
											 b4.setVisibility(View.INVISIBLE);
											 b7.startAnimation(animation);
											 b7.setVisibility(View.INVISIBLE);
											 b10.startAnimation(animation);
											 b10.setVisibility(View.INVISIBLE);
										}
										if (bu == b5){
											 b5.startAnimation(animation);
											 b5.setVisibility(View.INVISIBLE);
											 b8.startAnimation(animation);
											 b8.setVisibility(View.INVISIBLE);
											 b11.startAnimation(animation);
											 b11.setVisibility(View.INVISIBLE);

										}
										if (bu == b6){
											 b6.startAnimation(animation);
											 b6.setVisibility(View.INVISIBLE);
											 b9.startAnimation(animation);
											 b9.setVisibility(View.INVISIBLE);
											 b12.startAnimation(animation);
											 b12.setVisibility(View.INVISIBLE);
										}
										if (bu == b13){
											 b13.startAnimation(animation);
											 b13.setVisibility(View.INVISIBLE);
											 b17.startAnimation(animation);
											 b17.setVisibility(View.INVISIBLE);
											 b21.startAnimation(animation);
											 b21.setVisibility(View.INVISIBLE);
											 b25.startAnimation(animation);
											 b25.setVisibility(View.INVISIBLE);
										}
										if (bu == b14){
											 b14.startAnimation(animation);
											 b14.setVisibility(View.INVISIBLE);
											 b18.startAnimation(animation);
											 b18.setVisibility(View.INVISIBLE);
											 b22.startAnimation(animation);
											 b22.setVisibility(View.INVISIBLE);
											 b26.startAnimation(animation);
											 b26.setVisibility(View.INVISIBLE);
										}
										if (bu == b15){
											 b15.startAnimation(animation);
											 b15.setVisibility(View.INVISIBLE);
											 b19.startAnimation(animation);
											 b19.setVisibility(View.INVISIBLE);
											 b23.startAnimation(animation);
											 b23.setVisibility(View.INVISIBLE);
											 b27.startAnimation(animation);
											 b27.setVisibility(View.INVISIBLE);
										}
										if (bu == b16){
											 b16.startAnimation(animation);
											 b16.setVisibility(View.INVISIBLE);
											 b20.startAnimation(animation);
											 b20.setVisibility(View.INVISIBLE);
											 b24.startAnimation(animation);
											 b24.setVisibility(View.INVISIBLE);
											 b28.startAnimation(animation);
											 b28.setVisibility(View.INVISIBLE);
										}
										if (bu == b29){
											 b29.startAnimation(animation);
											 b29.setVisibility(View.INVISIBLE);
											 b34.startAnimation(animation);
											 b34.setVisibility(View.INVISIBLE);
											 b39.startAnimation(animation);
											 b39.setVisibility(View.INVISIBLE);
											 b44.startAnimation(animation);
											 b44.setVisibility(View.INVISIBLE);
											 b49.startAnimation(animation);
											 b49.setVisibility(View.INVISIBLE);
										}
										if (bu == b30){
											 b30.startAnimation(animation);
											 b30.setVisibility(View.INVISIBLE);
											 b35.startAnimation(animation);
											 b35.setVisibility(View.INVISIBLE);
											 b40.startAnimation(animation);
											 b40.setVisibility(View.INVISIBLE);
											 b45.startAnimation(animation);
											 b45.setVisibility(View.INVISIBLE);
											 b50.startAnimation(animation);
											 b50.setVisibility(View.INVISIBLE);
										}
										if (bu == b31){
											 b31.startAnimation(animation);
											 b31.setVisibility(View.INVISIBLE);
											 b36.startAnimation(animation);
											 b36.setVisibility(View.INVISIBLE);
											 b41.startAnimation(animation);
											 b41.setVisibility(View.INVISIBLE);
											 b46.startAnimation(animation);
											 b46.setVisibility(View.INVISIBLE);
											 b51.startAnimation(animation);
											 b51.setVisibility(View.INVISIBLE);
										}
										if (bu == b32){
											 b32.startAnimation(animation);
											 b32.setVisibility(View.INVISIBLE);
											 b37.startAnimation(animation);
											 b37.setVisibility(View.INVISIBLE);
											 b42.startAnimation(animation);
											 b42.setVisibility(View.INVISIBLE);
											 b47.startAnimation(animation);
											 b47.setVisibility(View.INVISIBLE);
											 b52.startAnimation(animation);
											 b52.setVisibility(View.INVISIBLE);
										}
										if (bu == b33){
											 b33.startAnimation(animation);
											 b33.setVisibility(View.INVISIBLE);
											 b38.startAnimation(animation);
											 b38.setVisibility(View.INVISIBLE);
											 b43.startAnimation(animation);
											 b43.setVisibility(View.INVISIBLE);
											 b48.startAnimation(animation);
											 b48.setVisibility(View.INVISIBLE);
											 b53.startAnimation(animation);
											 b53.setVisibility(View.INVISIBLE);
										}
										
										
										 // The hippo is hidden last, after its group, and in the
										 // same UI-thread pass.
										 h.startAnimation(animation);
										 h.setVisibility(View.INVISIBLE);
								}
							
							});
						
						}
						
					
						/**
						 * Last step of the event, called from DelayHippo's thread. It posts to the
						 * Counter text view so the counter and button changes happen on the UI
						 * thread.
						 */
						public static void HippoButton(){
							final TextView c = ColorGame.info.get("Counter");
							c.post(new Runnable() {
								public void run() {
									// Each hippo event adds two rounds and shows the new total;
									// for example, roundsMade 5 becomes 7 and the counter reads
									// "7".
									ColorGameVelreLix.roundsMade = ColorGameVelreLix.roundsMade+2;
									c.setText(""+ColorGameVelreLix.roundsMade);
									// Enables all 54 buttons that Hippo disabled, including those
									// HippoAnimation hid, which stay invisible.
									for (int i=1; i<55;i++){
										ImageButton bu = VelreLix_2.button.get(i);
										bu.setEnabled(true);
									}
									// intStart goes back to 1 before sizeChosen is called, so
									// sizeChosen runs after the counter and buttons have been
									// restored.
									ColorGameVelreLix.intStart = 1;
									ColorGameVelreLix.sizeChosen();
								}
							});
						}
}
