/*
 * Routes key events from the soft keyboard into one shared composing state, then pushes the
 * outcome to the editor and to the candidate UI. onText is the hub. It sorts each key into literal
 * text, a T9 digit code, a control code or a plain character, and feeds pinyin input to the
 * Py2Word engine. After each search it rebuilds the composition buffer and the candidate list from
 * the returned SearchResult. commitCandidate, updateCandidates and updateComposition reuse the
 * same rebuild pattern, and most paths end in notifyListeners so candidate views redraw. The
 * composition, candidates, last result and list-origin flag are shared by all methods through one
 * lazily created singleton.
 */
package cn.gardario.ime;

import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import cn.gardario.ime.input.CompositionBuffer;
import cn.gardario.ime.util.Logger;
import cn.gardario.ime.util.StringUtils;
import cn.gardario.ime.view.KeyListener;

import com.mibebex.input.ime.Py2Word;
import com.mibebex.input.ime.SearchResult;

import java.util.ArrayList;

/**
 * Implements KeyListener so the keyboard view can deliver keys directly. Only onKey and onText
 * change state; the press, release and swipe callbacks just log.
 */
public class ImeController implements KeyListener {
    private final String tag = ImeController.class.getSimpleName();
    
    /**
     * Pinyin being composed. Most rebuild paths add the raw composition as a fallback candidate,
     * and several branches rely on that by reading candidates.get(0) after checking only the
     * composition length.
     */
    private CompositionBuffer composition = new CompositionBuffer();
       
    /**
     * Raw list of candidate strings. It holds engine Hanzi, the raw composition as a fallback, or
     * an external list from setCandidates, and views reach it through getCandidates.
     */
    private ArrayList candidates = new ArrayList();    
    /**
     * Registered Callback objects, invoked in insertion order by notifyListeners.
     */
    private ArrayList listeners = new ArrayList();  
    /**
     * Most recent engine SearchResult, overwritten by every search, choose, predict or filter
     * call.
     */
    private SearchResult result;
    
    /**
     * Separator characters are read from resources once, when the class initializes, so
     * App.getInstance() must already serve resources by then. QWERTY_CN and T9_CN treat any of
     * these characters like space.
     */
    private static String punctuation = App.getInstance().getResources().getString(R.string.word_separators);
    
    private static ImeController instance = null;
    
    private int inputViewWidth;
    private int keyboardHeight;
    
    /**
     * True only after setCandidates has supplied an external list. It makes commitCandidate commit
     * the chosen text directly instead of passing it through chooseT9Hanzi.
     */
    private boolean candidatesFromList = false;

    /**
     * Lazy singleton creation; synchronized so two threads calling at once cannot build two
     * controllers.
     */
    public static synchronized ImeController getInstance() {
        if (instance == null)
            instance = new ImeController();
        return instance;
    }
 
    private ImeController() {      
    }

    /**
     * Resets the engine and rebuilds the keyboard view from the current KeyboardConfig type.
     */
    public static void refreshKeyboard() {
        // Nothing to refresh while the input panel has not been created.
        if (App.getInstance().getService().getInputView() == null) {
            return;
        }        
        Py2Word.getInstance().reset();
        App.getInstance().getService().getInputView().getKeyboardAndTopBar().getKeyboardContainer().getKeyboardView().setKeyboard(KeyboardConfig.getInstance().createKeyboardView());
    }

    @Override
    public final void onPress(int primaryCode) {
        Logger.logDebug(tag, "onPress " + primaryCode);
    }

    @Override
    public final void onRelease(int primaryCode) {
        Logger.logDebug(tag, "onRelease " + primaryCode);
    }

    @Override
    public final void onKey(int primaryCode) {
        // Single-code keys go through the same handler with no text, so they reach the code-based
        // branches.
        onText(primaryCode, null);
    }

    @Override
    public final void onText(int primaryCode, String key) {      
        long beginHandleKey = Logger.startTiming();
        
        // Cleared on every key, so a later commitCandidate takes the engine path unless
        // setCandidates runs again.
        candidatesFromList = false;
        
        // Resets the top bar's right area and ends any composing span in the editor before the key
        // is interpreted.
        App.getInstance().getService().getInputView().getKeyboardAndTopBar().setTopbarRightLevel(0);
        App.getInstance().getService().finishComposing();
       
        // Labelled so the character branches can leave with break keyHandling and still reach the
        // shared tail that refreshes recommendations and notifies listeners.
        keyHandling:
        if (!StringUtils.isEmpty(key)) {
            if (composition.length() > 0) {                          
                App.getInstance().getService().commitText((CharSequence)candidates.get(0));                                
            }
            clearCandidates();
            
            if (primaryCode == -11006) {
                App.getInstance().getService().commitText(key.toLowerCase());
            } else
            if (App.getInstance().getService().getInputView().getKeyboardAndTopBar().getKeyboardContainer().getKeyboardView().isCapsOn()) {
                App.getInstance().getService().commitText(key.toUpperCase());
            } else {
                App.getInstance().getService().commitText(key.toLowerCase());
            }
            
        } else if (primaryCode < 0) {
            // Codes in (-30000, -20000] carry a T9 digit sequence
            if (primaryCode > -30000 && primaryCode <= -20000) {
                long beginHandleT9 = Logger.startTiming();   
                                                         
                if (composition.length() == 0) {//首个字符                   
                    //清空引擎
                    Py2Word.getInstance().reset();
                }                
                // Example: code -20023 gives t9Index -23, and the engine is fed "23". The range
                // check keeps t9Index in (-10000, 0], so Math.abs yields at most four digits.
                int t9Index = primaryCode + 20000;
                
                long beginRecognize = Logger.startTiming();                
                result = Py2Word.getInstance().search(String.valueOf(Math.abs(t9Index)));
                Logger.logTiming("handleT9 mPinYinRecogResult", beginRecognize, Logger.endTiming());
                
                long beginSearch = Logger.startTiming();                
                // The composition is rebuilt from splitPinyin rather than appended to, so it
                // mirrors the engine's current segmentation.
                composition.clear();
                composition.append(result.splitPinyin);  
                candidates.clear();
                // With no Hanzi match the raw pinyin becomes the only candidate, so a first
                // candidate exists for later commits.
                if (StringUtils.isEmpty(result.candidateHanzi)) {
                    candidates.add(composition.getText());                    
                } else {
                    candidates.addAll(result.candidateHanzi);
                }
                Logger.logTiming("handleT9 addAll", beginSearch, Logger.endTiming());
                
                // Both T9 side lists get the same pinyin choices, so whichever one is visible
                // stays in sync.
                App.getInstance().getService().getInputView().getT9LeftView().setT9ListData(result.candidatePy);
                App.getInstance().getService().getInputView().getSymbolT9LeftView().setT9ListData(result.candidatePy);

                Logger.logTiming("handleT9", beginHandleT9, Logger.endTiming());
                
            } else if (primaryCode > -30000 && primaryCode < -10000) {
                keySwitch:
                switch (primaryCode) {
                    case -11008:
                        App.getInstance().getService().requestHideSelf(0);
                        break;
                        
                    case -10016:
                    case -10015:
                    case -10014:
                    case -10013:
                    case -10012:
                    case -10011:
                    case -10006:
                    case -10005:
                    case -10004:
                    case -10003:
                    case -10002:
                    case -10001:
                        // Keyboard-switch codes drop pending input without committing it, then
                        // change the layout type and rebuild the keyboard view.
                        clearCandidates();
                        KeyboardConfig.getInstance().setTypeFromKeyCode(primaryCode);
                        App.getInstance().getService().getInputView().getKeyboardAndTopBar().getKeyboardContainer().getKeyboardView().setKeyboard(KeyboardConfig.getInstance().createKeyboardView());
                        break;
                        
                    case -11002:
                        // The engine is told first; then the editor's action decides how Enter is
                        // delivered.
                        Py2Word.getInstance().Enter();                        
                        EditorInfo curEditorInfo = App.getInstance().getService().getCurrentInputEditorInfo(); 
                        
                        if (curEditorInfo != null) {
                            // Because IME_FLAG_NO_ENTER_ACTION is part of the mask, a field with
                            // that flag never matches an action case and goes to default. Example:
                            // IME_ACTION_SEARCH alone matches and fires the search action when
                            // nothing is composing, but SEARCH plus the flag does not.
                            switch (curEditorInfo.imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
                                case EditorInfo.IME_ACTION_GO:
                                case EditorInfo.IME_ACTION_NEXT:
                                case EditorInfo.IME_ACTION_DONE:
                                case EditorInfo.IME_ACTION_PREVIOUS:
                                case EditorInfo.IME_ACTION_SEARCH:
                                case EditorInfo.IME_ACTION_SEND:
                                     if (composition.length() > 0) {
                                         // Composed pinyin is committed as plain letters with the
                                         // apostrophe separators removed, in place of running the
                                         // action.
                                         App.getInstance().getService().commitText(composition.getText().replace("'", ""));                         
                                     } else {
                                         App.getInstance().getService().performEditorAction(curEditorInfo.imeOptions & EditorInfo.IME_MASK_ACTION);
                                     }                                     
                                     clearCandidates();                         
                                     break keySwitch;
                                     
                                 default:                                
                                     // A custom actionId is used only when no standard action
                                     // matched. This branch leaves the switch without calling
                                     // clearCandidates.
                                     if (curEditorInfo.actionId != EditorInfo.IME_NULL) {
                                         if (composition.length() > 0) {
                                             App.getInstance().getService().commitText(composition.getText().replace("'", ""));                         
                                         } else {
                                             App.getInstance().getService().performEditorAction(curEditorInfo.actionId);
                                         } 
                                         break keySwitch;
                                     }
                             }
                        }
                        // Reached when there is no editor info or no action applies: commit the
                        // letters if composing, otherwise send a real Enter key event.
                        if (composition.length() > 0) {
                            App.getInstance().getService().commitText(composition.getText().replace("'", ""));   
                        } else {                         
                            App.getInstance().getService().sendKeyPress(KeyEvent.KEYCODE_ENTER);
                        }                         
                        clearCandidates();
                        break;
                        
                    case -11005:
                        // The separator defaults to a comma. URI fields get a slash and email
                        // fields get an at sign, chosen from the inputType variation.
                        String separator = ",";                        
                        EditorInfo curEditorInfo1 = App.getInstance().getService().getCurrentInputEditorInfo();
                        if (curEditorInfo1 != null) {                            
                            switch (curEditorInfo1.inputType & InputType.TYPE_MASK_VARIATION) {
                                case InputType.TYPE_TEXT_VARIATION_URI:
                                    separator = "/";
                                    break;

                                case InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS:
                                case InputType.TYPE_TEXT_VARIATION_EMAIL_SUBJECT:
                                case InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS:
                                    separator = "@";
                                    break;
                            }                        
                        }
                        
                        // Any composition is resolved to its first candidate first, so the
                        // separator follows the chosen word.
                        if (composition.length() > 0) {
                            App.getInstance().getService().commitText((CharSequence)candidates.get(0));      
                        }
                        clearCandidates();
                        App.getInstance().getService().commitText(separator);                       
                        break;
                        
                    case -11006:
                        // Email fields get ".com" instead of a space. Other fields get a single
                        // space after the pending first candidate.
                        String spaceText = " ";                        
                        EditorInfo curEditorInfo2 = App.getInstance().getService().getCurrentInputEditorInfo();
                        if (curEditorInfo2 != null) {                            
                            switch (curEditorInfo2.inputType & InputType.TYPE_MASK_VARIATION) {
                                case InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS:
                                case InputType.TYPE_TEXT_VARIATION_EMAIL_SUBJECT:
                                case InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS:
                                    spaceText = ".com";
                                    break;
                            }                        
                        }
                        
                        if (composition.length() > 0) {
                            App.getInstance().getService().commitText((CharSequence)candidates.get(0));      
                        }
                        clearCandidates();
                        App.getInstance().getService().commitText(spaceText);
                        break;
                        
                    // Drops pending input, resets the engine and shows the base keyboard rather
                    // than the configured type.
                    case -11001:                        
                        clearCandidates();
                        Py2Word.getInstance().reset();
                        App.getInstance().getService().getInputView().getKeyboardAndTopBar().getKeyboardContainer().getKeyboardView().setKeyboard(KeyboardConfig.getInstance().createBaseKeyboardView());
                        break;
                        
                    case -11004:
                        if (!KeyboardConfig.getInstance().getType().equals(KeyboardType.T9_CN)
                        	&& !KeyboardConfig.getInstance().getType().equals(KeyboardType.QWERTY_CN)) {
                        }
                        // Adds a syllable separator to both engine and composition only while
                        // composing and when the text does not already end with one, so repeated
                        // presses leave a single apostrophe.
                        if (composition.length() != 0) {
                        	if (!composition.getText().endsWith("'")) {
                        	    Py2Word.getInstance().search("'");
                        	    composition.append("'");
                        	}
                        }
                        break;
                        
                    case -11003:
                        // Delegates to updateCandidates, the same handling as code -5.
                        updateCandidates();
                        break;
                }
            }
            // Runs for every negative code, including those already handled above: -5 deletes
            // through updateCandidates and -1 flips caps.
            switch (primaryCode) {
                case -5:                        
                    updateCandidates();
                    break;
                    
                case -1:
                    // Caps is toggled from its current widget state.
                    App.getInstance().getService().getInputView().getKeyboardAndTopBar().getKeyboardContainer().getKeyboardView().setCapsOn(!App.getInstance().getService().getInputView().getKeyboardAndTopBar().getKeyboardContainer().getKeyboardView().isCapsOn());
                    break;
                    
                default:
                    break;
            }
        } else {            
            // While composing, space commits the first candidate through commitCandidate, the
            // engine selection path, and stops. '0' and '@' do the same and then commit the
            // character itself.
            if (composition.length() > 0) {                
                if (primaryCode == ' ') {//如果有候选，加入第一个 
                    if (candidates.size() > 0) {
                        commitCandidate((String)candidates.get(0));  
                    }
                    break keyHandling;
                } else if (primaryCode == '0'  
                    || primaryCode == '@') {
                    if (candidates.size() > 0) {
                        commitCandidate((String)candidates.get(0));  
                    }
                    App.getInstance().getService().commitText(String.valueOf((char)primaryCode));
                    break keyHandling;
                }
            }
            
            // English layouts commit characters directly and drop any composition without
            // committing it; caps uppercases the code.
            if (KeyboardConfig.getInstance().getType().equals(KeyboardType.QWERTY_EN) || KeyboardConfig.getInstance().getType().equals(KeyboardType.T9_EN)) {
                char code = (char)primaryCode;
                if ( App.getInstance().getService().getInputView().getKeyboardAndTopBar().getKeyboardContainer().getKeyboardView().isCapsOn() ) {
                    code = (char)Character.toUpperCase(primaryCode);
                }
                clearCandidates();               
                App.getInstance().getService().commitText(String.valueOf(code));
            } else if (KeyboardConfig.getInstance().getType().equals(KeyboardType.QWERTY_CN)) {            
                // Space reaches this only with an empty composition, because the composing case
                // exits above. So the composition is non-empty here only for punctuation, and it
                // is committed as raw pinyin rather than as a candidate.
                if (primaryCode == ' ' || punctuation.contains(String.valueOf((char)primaryCode))) {
                    if (composition.length() > 0) {
                        App.getInstance().getService().commitText(composition.getText());       
                    }
                    
                    clearCandidates();
                    App.getInstance().getService().commitText(String.valueOf((char)primaryCode));
                } else {
                    long beginCharacter = Logger.startTiming();
                    
                    if (composition.length() == 0) {//首个字符                   
                        //清空引擎
                        Py2Word.getInstance().reset();
                    }
                    
                    // Only the new letter is passed to the engine. The composition is then rebuilt
                    // wholly from splitPinyin, so earlier letters come from the engine's own
                    // state, which is reset only on the first letter.
                    result = Py2Word.getInstance().search(String.valueOf((char)primaryCode));
                    
                    composition.clear();
                    composition.append(result.splitPinyin);  
                    candidates.clear();
                    long beginCharactersearch = Logger.startTiming();
                    if (!StringUtils.isEmpty(result.candidateHanzi)) {
                        candidates.addAll(result.candidateHanzi);
                    } else {
                        candidates.add(composition.getText());
                    }
                    Logger.logTiming("handleCharacter addAll", beginCharactersearch, Logger.endTiming());
                    Logger.logTiming("handleCharacter", beginCharacter, Logger.endTiming());
                }
            } else if (KeyboardConfig.getInstance().getType().equals(KeyboardType.T9_CN)) {
                // On T9_CN only space and punctuation do anything here; other character codes pass
                // through with no effect.
                if (primaryCode == ' ' || punctuation.contains(String.valueOf((char)primaryCode))) {
                    if (composition.length() > 0) {
                        App.getInstance().getService().commitText(composition.getText());       
                    }
                    
                    clearCandidates();
                    App.getInstance().getService().commitText(String.valueOf((char)primaryCode));              
                }
            } else {
                // Any other layout commits the character as typed and discards pending
                // composition.
                clearCandidates();
                App.getInstance().getService().commitText(String.valueOf((char)primaryCode));
            }
        }
        
        // Shared tail reached by every branch, including the break keyHandling exits: refresh the
        // associated-text recommendation, then notify listeners.
        App.getInstance().getService().getInputView().getKeyboardAndTopBar().getAssociateText().setRecommend();
        
        notifyListeners();
        Logger.logDebug(tag, "onKey " + primaryCode);
        
        Logger.logTiming("整体耗时onkey ", beginHandleKey, Logger.endTiming());
    }

    @Override
    public final void onSwipeLeft() {
        Logger.logDebug(tag, "swipeLeft");
    }

    @Override
    public final void onSwipeRight() {
        Logger.logDebug(tag, "swipeRight");
    }

    @Override
    public final void onSwipeDown() {
        Logger.logDebug(tag, "swipeDown");
    }
    
    @Override
    public final void onClose() {
    }

    /**
     * Returns the live buffer, so callers see and can change the controller's composition
     * directly.
     */
    public final CompositionBuffer getComposition() {
    	return composition;
    }

    @Override
    public final void onSwipeUp() {
        Logger.logDebug(tag, "swipeUp");
    }

    /**
     * Commits external text after resolving any composition to its first candidate. It does not
     * notify listeners.
     */
    public final void commitText(String text) {
        if (composition.length() > 0) {                          
            App.getInstance().getService().commitText((CharSequence)candidates.get(0));                                
        }
        clearCandidates();
        
        App.getInstance().getService().commitText(text);
    }

    public final void commitCandidate(String candidate) {
        // List path: the candidates came from setCandidates, so the chosen text is committed as
        // is. predictHandWrite then supplies follow-up suggestions while the composition stays
        // empty.
        if (candidatesFromList) {
            App.getInstance().getService().commitText(candidate);
            
            result = Py2Word.getInstance().predictHandWrite(candidate);    
            composition.clear();
            candidates.clear();          
            candidates.addAll(result.candidateHanzi);  
            
            App.getInstance().getService().getCompositionView().setVisibility(View.INVISIBLE);   
            
            notifyListeners();
            
            // Reset after use, so the next pick goes through the engine path.
            candidatesFromList = false;
        } else {
            // Engine path: chooseT9Hanzi returns a new result that rebuilds composition and
            // candidates, with the same raw-pinyin fallback as onText, applied here only while the
            // composition is non-empty.
            result = Py2Word.getInstance().chooseT9Hanzi(candidate);
            composition.clear();
            candidates.clear();          
            composition.append(result.splitPinyin);   
            if (StringUtils.isEmpty(result.candidateHanzi) && composition.length() > 0) {
                candidates.add(composition.getText());
            } else {
                candidates.addAll(result.candidateHanzi);
            }
            
            int rightLevel = 0;
            // When the engine reports bupScreen, the composition text is committed and predict()
            // replaces the state with follow-up suggestions. The top bar's right level becomes 1
            // only if any suggestions exist.
            if (result.bupScreen) {//上屏
                App.getInstance().getService().commitText(composition.getText());                        
                result = Py2Word.getInstance().predict();
                
                composition.clear();
                candidates.clear();          
                composition.append(result.splitPinyin);   
                candidates.addAll(result.candidateHanzi);
                
                rightLevel = (candidates.size() > 0) ? 1 : 0;
                
                App.getInstance().getService().getInputView().getT9LeftView().setT9ListData(result.candidatePy);  
                App.getInstance().getService().getInputView().getSymbolT9LeftView().setT9ListData(result.candidatePy);
            } else {
                App.getInstance().getService().getInputView().getT9LeftView().setT9ListData(result.candidatePy);  
                App.getInstance().getService().getInputView().getSymbolT9LeftView().setT9ListData(result.candidatePy);
            }  
            
            if (rightLevel != 0) {
                App.getInstance().getService().getInputView().getKeyboardAndTopBar().setTopbarRightLevel(1);
            } else {
                App.getInstance().getService().getInputView().getKeyboardAndTopBar().setTopbarRightLevel(0);
            }
            
            // The composition view is hidden after either outcome, then listeners are notified.
            App.getInstance().getService().getCompositionView().setVisibility(View.INVISIBLE);
            
            notifyListeners();
        }
    }
    
    /**
     * Delete handling in three steps. While composing, the buffers are rebuilt from searchDefault.
     * With no composition but leftover candidates, such as predictions, those are cleared. With
     * neither, a real DEL key is sent to the editor.
     */
    private void updateCandidates() {
        if (composition.length() > 0) {
            result = Py2Word.getInstance().searchDefault();                          
            
            composition.clear();
            candidates.clear();            
            composition.append(result.splitPinyin);   
            if (StringUtils.isEmpty(result.candidateHanzi) && composition.length() > 0) {
                candidates.add(composition.getText());
            } else {
                candidates.addAll(result.candidateHanzi);
            }

            App.getInstance().getService().getInputView().getT9LeftView().setT9ListData(result.candidatePy);  
            App.getInstance().getService().getInputView().getSymbolT9LeftView().setT9ListData(result.candidatePy);
        } else if (candidates.size() > 0) {
            clearCandidates();
        } else {            
            App.getInstance().getService().sendKeyPress(KeyEvent.KEYCODE_DEL);
        }
        
        // The composition view is hidden whenever nothing is left to compose, including after the
        // DEL path.
        if (composition.length() <= 0) {    
            App.getInstance().getService().getCompositionView().setVisibility(View.INVISIBLE);
        }
    }
    
    /**
     * Replaces the whole state from filterT9 on the given letters. The composition is filled only
     * when splitPinyin is non-empty, yet the fallback still adds the composition text, possibly
     * empty, when no Hanzi match.
     */
    public final void updateComposition(String letters) {     
        candidates.clear();
        composition.clear();//清空
                
        result = Py2Word.getInstance().filterT9(letters); 
      
        if (!StringUtils.isEmpty(result.splitPinyin)) {
            composition.append(result.splitPinyin);                     
        }       
        
        if (StringUtils.isEmpty(result.candidateHanzi)) {
            candidates.add(composition.getText());
        } else {
            candidates.addAll(result.candidateHanzi);            
        }
        
        App.getInstance().getService().getInputView().getKeyboardAndTopBar().getAssociateText().setRecommend();
        notifyListeners();        
    }

    /**
     * Does nothing until the input view exists. Otherwise it clears state, hides the candidate,
     * composition and T9 views, cancels speech listening and notifies.
     */
    public final void hideCandidateViews() {
        if (App.getInstance().getService().getInputView() != null) {
            clearCandidates();     
            
            App.getInstance().getService().getInputView().getKeyboardAndTopBar().getCandidateLayout().setVisibility(View.INVISIBLE);
            App.getInstance().getService().getCompositionView().setVisibility(View.INVISIBLE); 
            App.getInstance().getService().getInputView().getT9LeftView().setVisibility(View.INVISIBLE);
            
            SpeechRecognizer.getInstance().cancelListening();
            notifyListeners();
        }
    }
    
    /**
     * Duplicates, judged by equals through contains, are ignored, so each listener is called once
     * per notification.
     */
    public final void addListener(Callback listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
    
    /**
     * Returns the live list rather than a copy.
     */
    public final ArrayList getCandidates() {
        return candidates;
    } 
    
    /**
     * Clears both buffers, and empties the T9 lists only when the input view and both side views
     * exist, so it can run before the panel is built.
     */
    public final void clearCandidates() {
        candidates.clear();
        composition.clear();
        if ((App.getInstance().getService().getInputView() != null) 
                && (App.getInstance().getService().getInputView().getT9LeftView() != null) 
                && (App.getInstance().getService().getInputView().getSymbolT9LeftView() != null))  {
            App.getInstance().getService().getInputView().getT9LeftView().setT9ListData(null);
            App.getInstance().getService().getInputView().getSymbolT9LeftView().setT9ListData(null);
        }
    }
    
    /**
     * Candidate layout visibility follows whether any candidates remain. Then each listener's
     * call() runs in registration order, with its time logged under its class name.
     */
    public final void notifyListeners() {
        if (StringUtils.isEmpty(candidates)) {
            App.getInstance().getService().getInputView().getKeyboardAndTopBar().getCandidateLayout().setVisibility(View.INVISIBLE);
        } else {
            App.getInstance().getService().getInputView().getKeyboardAndTopBar().getCandidateLayout().setVisibility(View.VISIBLE);
        }
        
        Logger.logObjects(tag, listeners.size());
        for (int i = 0; i < listeners.size(); ++i) {
            long notify = Logger.startTiming();
            ((Callback)listeners.get(i)).call();
            Logger.logTiming(listeners.get(i).getClass().getSimpleName(), notify, Logger.endTiming());
        }
    }

    /**
     * Full reset: hides views, resets the engine and rebuilds the keyboard for the current type.
     */
    public final void reset() {        
        hideCandidateViews();
        
        Py2Word.getInstance().reset();
        App.getInstance().getService().getInputView().getKeyboardAndTopBar().getKeyboardContainer().getKeyboardView().setKeyboard(KeyboardConfig.getInstance().createKeyboardView());
    }
    
    /**
     * Loads an external candidate list. The first entry becomes the editor's composing text,
     * visibility is set and listeners are notified. The flag is set last, so a following
     * commitCandidate commits directly.
     */
    public final void setCandidates(ArrayList results) {
        candidates.clear();
        composition.clear();
        App.getInstance().getService().finishComposing();
        candidates.addAll(results);
        if (!StringUtils.isEmpty(candidates)) {
            App.getInstance().getService().setComposingText((CharSequence)candidates.get(0));
        }
        
        App.getInstance().getService().getInputView().getKeyboardAndTopBar().getAssociateText().setRecommend();
        
        if (StringUtils.isEmpty(candidates)) {
            App.getInstance().getService().getInputView().getKeyboardAndTopBar().getCandidateLayout().setVisibility(View.INVISIBLE);
        } else {
            App.getInstance().getService().getInputView().getKeyboardAndTopBar().getCandidateLayout().setVisibility(View.VISIBLE);
        }
        
        notifyListeners();
        
        candidatesFromList = true;
    }

    /**
     * Stored for other views to read through getKeyboardHeight.
     */
    public final void setKeyboardHeight(int height) {
        keyboardHeight = height;
    }

    public final int getKeyboardHeight() {
        return keyboardHeight;
    }
    
    public final void setInputViewWidth(int width) {
        inputViewWidth = width;
    }
    
    public final void clearListeners() {
        listeners.clear();
    }
}
