package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.DataUtil;
import com.bea.diagnostics.util.Log;
import com.bea.diagnostics.util.TextUtil;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A WLDF integer slider with an integrated JTextField that is read/write
 * bound to a remote attribute (int).
 * A ValueTranslator is used to translate the value used by the slider,
 * which must be an integral number, to a value that is appropriate for 
 * display and user interaction, e.g. values that are represented externally
 * as floating point but internally must be integers (JSlider does 
 * not work with floating point values).
 * The textfield is validated for formatting failures and for values
 * outside the slider's min/max range.
 */
class WLDFSlider extends Box implements BoundPropertyControl {
 
  ChartPanel chartPanel;
  private WLDFEnablementAdapter enablementAdapter;
  private String toolTipText;
  String whyNotHelp;
  
  LocalSlider slider;
  LocalTextField textField;
  
  class LocalTextField extends WLDFBoundTextField {
    DefaultValidator defValidator;
      
    LocalTextField(ChartPanel parent) {
      super(parent);
      parent.getKeyAdapter().removeItem(this);
      // we need a validator to ensure that the range for the slider is
      // not violated when the user makes manual, out-of-range edits in the
      // text field.
      this.addValidator(this.defValidator = new DefaultValidator());
      this.setHorizontalAlignment(SwingConstants.RIGHT);
    }
    protected void characterTyped() {
      super.characterTyped();
      try {
        // Proceed only when the text field reports no validation message, so out-of-range or
        // malformed text never reaches the slider.
        if (WLDFSlider.this.textField.isValueValid() == null) {
          int textValue = 
            WLDFSlider.this.translator.getActualValue(WLDFSlider.this.textField.getText()).intValue();
          if (WLDFSlider.this.slider.getValue() != textValue) {
            // In deferred mode, a highlight marks text that differs from the slider and has not
            // yet been committed with Enter. Matching text clears it.
            if (!WLDFSlider.this.immediateUpdateOnType)
              WLDFSlider.this.textField.setBackground(ChartPanel.LIGHT_HIGHLIGHT_COLOR);
          } else {
            WLDFSlider.this.textField.setBackground(Color.white);
          }
          if (WLDFSlider.this.immediateUpdateOnType) {
            // The guard must be set before the slider changes, because the change listener fires
            // synchronously inside setValue.
            WLDFSlider.this.recursing = true;
            WLDFSlider.this.updateSliderFromTextField();
            WLDFSlider.this.recursing = false;
          }
        }
      } catch (Exception e) {
        // ParseException is checked, so it is rethrown unchecked from the key handler.
        throw new RuntimeException(e);
      }
    }
 
    // messing around with the value of the control causes the value of the 
    // slider to be reflected back to the text field in stateChanged, which we
    // do not want (it can prevent letters from getting typed).
    public void setText(String value) {
      // Dropping the write while recursing keeps partially typed input, such as a trailing decimal
      // point, from being reformatted away.
      if (WLDFSlider.this.recursing)
        return;
      super.setText(value);
    }
  }

  /**
   * Set only while characterTyped pushes text into the slider. The slider's change listener then
   * calls updateTextFieldFromSlider, and LocalTextField.setText ignores it, so the user's text is
   * not replaced mid-typing.
   */
  private boolean recursing = false;
  
  class LocalSlider extends JSlider implements BoundPropertyControl, FocusableControl {
    BoundControlDelegate bcHelper;
    LocalSlider() { super(); 
      this.bcHelper = new BoundControlDelegate(this, WLDFSlider.this.chartPanel);
    }
    /**
     * Stays 0 until setMaximum is called on this slider, because JSlider's constructor sets its
     * range through the model. Until then DefaultValidator rejects every positive entry.
     */
    double translatedMax = 0d;
    public void setMaximum(int maximum) {
      // translatedMax is computed from the argument before JSlider stores it. It is derived by
      // formatting and re-parsing, so it is in display units and rounded to the formatter's
      // precision.
      calcTransMax(maximum);
      super.setMaximum(maximum);
    }
    void calcTransMax(int maximum) {
      String formattedValue = WLDFSlider.this.translator.getDisplayValue(maximum);
      try {
        this.translatedMax = WLDFSlider.this.translator.getFormatter().parse(formattedValue).doubleValue();
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }
    double translatedMin = 0d;
    public void setMinimum(int minimum) {
      calcTransMin(minimum);
      super.setMinimum(minimum);
    }
    void calcTransMin(int minimum) {
      String formattedValue = WLDFSlider.this.translator.getDisplayValue(minimum);
      try {
        this.translatedMin = WLDFSlider.this.translator.getFormatter().parse(formattedValue).doubleValue();
      } catch (ParseException e) {
        throw new RuntimeException(e);
      }
    }
    public String getDisplayName() {
      String displayName = TextUtil.getDashboardTextFormatter().getSliderIDText(WLDFSlider.this.slider.getValue());
      String toolTip = this.getToolTipText();
      if (toolTip != null)
        displayName += " - " + toolTip;
      return displayName;
    }
    void setEnabled(boolean enabled, String whyNotHelp) {
      super.setEnabled(enabled);
    }
    public String getToolTipText() {
      return WLDFSlider.this.toolTipText;
    }
    //>BoundPropertyControl
    
    /**
     * Binds this control to a remote attribute.
     * @param source the remote object to use.  Cannot be null.
     */
    public void bindControl(BoundControl.Source source) throws Exception {
      this.bcHelper.bindControl(source, Integer.TYPE);
    }
    
    public void unbindControl() {
      this.bcHelper.unbindControl();
    }
    
    public void addMonitor(ChangeMonitor monitor, Object state) {
      this.bcHelper.addMonitor(monitor, state);
    }
    
    public void setDefaultValue(Object value) {
      this.bcHelper.setDefaultValue(value);
    }
    
    /**
     * Update the UI from the control's source.
     */
    public void reloadControlValue() {
      // The source is bound as Integer.TYPE, so the value is expected to be an Integer. A null
      // value fails at intValue.
      Integer newValue = (Integer)this.bcHelper.getSourceValue();
      // Setting the value first lets the change listener refresh the text field before the helper
      // is updated.
      WLDFSlider.this.slider.setValue(newValue.intValue());
      this.bcHelper.update(newValue);
    }
    
    /**
     * Store the slider value into the control's source.
     */
    public void storeControlValue() {
      int value = WLDFSlider.this.slider.getValue();
      Integer newValue = new Integer(value);
      this.bcHelper.setSourceValue(newValue);
      this.bcHelper.update(newValue);
    }
    public void reloadDefaultValue() {
      Integer defValue = (Integer)this.bcHelper.getDefaultValue();
      // With no default configured, nothing changes.
      if (defValue != null) {
        WLDFSlider.this.slider.setValue(defValue.intValue());
        this.bcHelper.reloadDefaultValue();
        this.bcHelper.update(defValue);
      }
    }
    //<BoundPropertyControl
    
    //>FocusableControl
    protected boolean isValid = true;
    public void setInvalid()  {
      Log.debug("INVALID");
      this.isValid = false;
      this.setBackground(ChartPanel.ERROR_COLOR);
      this.invalidate();
    }
    void setInvalid(String whyNotHelp)  {
      this.setInvalid();
      // The status line is only written when there is a message.
      if (whyNotHelp != null)
        chartPanel.setStatus(whyNotHelp, true);
      // Stored even when null, in which case isValueValid reports "unknown".
      WLDFSlider.this.whyNotHelp = whyNotHelp;
    }
    void setValid()  {
      this.isValid = true;
      this.setBackground(Color.WHITE);
      chartPanel.setStatus(""); // clear any previous status
    }
    
    /** 
     * Returns null if valid, else return a String describing the
     * reason the value is invalid.
     */
    public String isValueValid() {
      if (this.isValid)
        return null;
      else
        return (WLDFSlider.this.whyNotHelp != null
               ? WLDFSlider.this.whyNotHelp
               : "unknown");
    }
    
    protected ArrayList validators = new ArrayList();
      /**
       * Tell me what's right and what's wrong.
       * This method is used by <i>Validator</i>s that need to bring up
       * their <i>FocusableControl</i> peers into compliance.
       */
    public void validateNow() {
      if (this.validators == null)
        return;
      String formattedValue = null;
      // try each validator.  If any say invalid, bail.
      for (Iterator it = this.validators.iterator();
          it.hasNext();) {
        Validator validator = (Validator)it.next();
        // The slider's own validators receive the current value as an Integer. The first non-null
        // message marks the slider invalid and stops the loop.
        if ((formattedValue = validator.isValid(new Integer(this.getValue())))
            != null) {
          this.setInvalid(formattedValue);
          return;
        }
        // With an empty validator list, the valid state is left as it was.
        this.setValid();
      }
    }
    
    public void addValidator(Validator entryValidator) {
      this.validators.add(entryValidator);
    }
    
    
    public void removeValidator(Validator entryValidator) {
      this.validators.remove(entryValidator);
    }

    public Validator replaceValidator(Validator removedValidator,
                                          Validator addedValidator) {
      this.removeValidator(removedValidator);
      this.addValidator(addedValidator);
      return addedValidator;
    }  
    
    public void addValidationPeers(BoundPropertyControl[] array) {
      this.bcHelper.addValidationPeers(array);
    }
    public void removeValidationPeers(BoundPropertyControl[] array) {
      this.bcHelper.removeValidationPeers(array);
    }
}
  
  /**
   * Create a WLDFSlider without a label.
   * @param chartPanel the ChartPanel this control is contained by
   */
  WLDFSlider(ChartPanel chartPanel) {
      this(chartPanel, null, null);
    }
  /**
   * Create a WLDFSlider with a label.  Note that where this control is 
   * used in a row of WLDFControls, a separate #WLDFLabel should not be
   * provided since it will add more white space.  Just supply the label
   * in this constructor instead.
   * @param chartPanel the ChartPanel this control is contained by
   */
  WLDFSlider(ChartPanel chartPanel, String label) {
      this(chartPanel, label, null);
    }
  /**
   * Create a WLDFSlider with a label and a ValueTranslator that is used to
   * translate between values on the slider and external representation.
   */
  WLDFSlider(ChartPanel chartPanel, String label, ValueTranslator valueTranslator) {
      super(BoxLayout.X_AXIS);
      this.chartPanel = chartPanel;
      if (valueTranslator != null)
        this.translator = valueTranslator;
      setFocusable(true);
      
      // chartPanel must be assigned before this line, because LocalSlider's constructor hands it
      // to its BoundControlDelegate.
      slider = new LocalSlider();
      slider.setFocusable(true);
      textField = new LocalTextField(chartPanel);
      textField.setFocusable(true);
      textField.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Enter commits only in deferred mode. In immediate mode every keystroke has already
          // updated the slider.
          if (!WLDFSlider.this.immediateUpdateOnType)
            WLDFSlider.this.completeEdit(true, e, e.getModifiers());
        }
      });
      textField.addFocusListener(new FocusListener() {
        public void focusGained(FocusEvent e) {
          WLDFSlider.this.textField.selectAll();
        }
        // Leaving the field discards any uncommitted text by reloading it from the slider. In
        // deferred mode an edit not confirmed with Enter is lost.
        public void focusLost(FocusEvent e) {
          WLDFSlider.this.updateTextFieldFromSlider();
          WLDFSlider.this.textField.setBackground(Color.white);
        }
      });
      
      // manage enablement
      this.enablementAdapter = new WLDFEnablementAdapter(slider, chartPanel);
      // a width of less than 100 won't look right
      int preferredSliderHeight = (chartPanel.isWindowsLAF()) ? 38 : 50;
      slider.setMinimumSize(new Dimension(100, preferredSliderHeight));
      // cap the slider width at 1000
      slider.setMaximumSize(new Dimension(1000, preferredSliderHeight));
      slider.addChangeListener(new ChangeListener() {
        /** Called when the slider value changes.
          * Send a change notify to the remote bean binding (if any)
          */
        public void stateChanged(ChangeEvent e) {
          Log.debug("Slider ChangeListener");
          LocalSlider slider = (LocalSlider)e.getSource();
          // This runs for every value change, including those driven from the text field. There
          // the recursing guard turns the setText into a no-op.
          WLDFSlider.this.updateTextFieldFromSlider(); // doesn't hurt
          int value = slider.getValue();
          // Each value change is reported to the bound source helper, not only explicit stores.
          slider.bcHelper.update(new Integer(value));
        }
      });
      chartPanel.getControlAdapter().addItem(this.slider);
      
      // make UI
      ToolTipManager ttm = ToolTipManager.sharedInstance();
      ttm.registerComponent(this.slider);
      ttm.registerComponent(this.textField);
      this.add(this.slider);
      this.add(Box.createRigidArea(new Dimension(2, 0)));
      this.add(this.textField);
      if (label != null) {
        this.add(Box.createRigidArea(new Dimension(5, 0)));
        this.add(new WLDFLabel(label, chartPanel));
      }
      // get the text into the textfield
      this.textField.setText(this.slider.getValue()+"");
    }

  /** 
   * Push the value of the slider to the textfield.
   */
  private void updateTextFieldFromSlider() {
    int sliderValue = this.slider.getValue();
    String formattedValue = this.translator.getDisplayValue(sliderValue);
    this.textField.setText(formattedValue);
  }
  
  /** 
   * Push the value of the textfield to the slider.
   */
  private void updateSliderFromTextField()  {
    try {
      int newsliderValue = this.translator.getActualValue(this.textField.getText()).intValue();
      // JSlider's model clamps the value into min..max. A value parsed outside the range lands on
      // the nearer bound.
      this.slider.setValue(newsliderValue);
    } catch (ParseException ex) {
      throw new RuntimeException(ex);
    }
  }
  
  /**
   * This method is called when data entry in one of the subcontrols is
   * finished.
   *
   * @param firstEvent true if the edit finished in the text field, so the
   *         slider is updated from it; else the text field is updated
   *         from the slider.
   * @param event the triggering Event.
   * @param mods the result of AWTEvent.getModifiers() for the event
   */
  void completeEdit(boolean firstEvent, AWTEvent event, int mods) {
    if (firstEvent)
      this.updateSliderFromTextField();
    else
      this.updateTextFieldFromSlider();
  }
  
  /**
   * Interface to abstract translation between slider value
   * and one formatted for display and input in the textfield
   * and validated by the control.
   */
  static interface ValueTranslator {
    public Number getActualValue(String formattedValue) throws ParseException;
    public String getDisplayValue(int intValue);
    public String formatValue(Number value);
    public Number transformValue(int intValue);
    public int reverseTransformValue(Number number);
    public NumberFormat getFormatter();
    public boolean isFloatingPoint();
  }
  
  /**
   * Default translation that just turns the value into a displayable
   * form.
   */
  private static final ValueTranslator DEFAULT_TRANSLATOR = new ValueTranslator() {
    // Identity translation: the slider integer is also the displayed value.
    public boolean isFloatingPoint() { return false; }
    public Number getActualValue(String formattedValue) throws ParseException {
      return DataUtil.toIntNumber(formattedValue);
    }
    public Number transformValue(int intValue) {
      return new Integer(intValue);
    }
    public int reverseTransformValue(Number number) { return number.intValue(); }
    public NumberFormat getFormatter() {
      return DataUtil.getIntFormatter();
    }
    public String formatValue(Number number) {
      return DataUtil.format(number);
    }
    public String getDisplayValue(int sliderValue) {
      return DataUtil.format(sliderValue);
    }
  };
  ValueTranslator translator = DEFAULT_TRANSLATOR;

  /**
   * We need to make the text field large enough to hold the slider max
   * value.
   */
  public int getDefTextFieldWidth() {
    // make a string of the maximum display value
    String text = "" + this.slider.getMaximum();
    // The width is based on the raw slider maximum, not its display form. For a maximum of 250 it
    // measures three copies of the widest digit, for example "888".
    FontMetrics fm = this.textField.getFontMetrics(this.textField.getFont());
    int[] widths = fm.getWidths();
    char maxC = '0';
    int maxWidth = -1;
    for (char c = '1'; c <= '9'; c++) {
      // getWidths is indexed by character code. Because maxWidth starts at -1, '1' always replaces
      // the initial '0', so '0' is never the chosen digit.
      int width = widths[c];
      if (width > maxWidth) {
        maxWidth = width;
        maxC = c;
      }
    }
    String widestNumber = "";
    for (int i = 0; i < text.length(); i++) {
      widestNumber += maxC;
    }
    int width = fm.stringWidth(widestNumber);
    return width;
  }
  
  class DefaultValidator implements Validator {
    /**
     * Validates that <i>entry</i> is a number within the slider's
     * translated min/max range.
     */
    public String isValid(Object entry) {
      // The entry must be the text field's String. Validation is done in display units, so with a
      // floating-point translator "2.5" is compared as 2.5 and not as the slider's integer.
      String text = (String)entry;
      double numVal = 0d;
      try {
        if (!WLDFSlider.this.translator.isFloatingPoint())
          numVal = DataUtil.toInteger(text);
        else
          numVal = DataUtil.toDouble(text);
      } catch (Exception ex) {
        String expected = 
          WLDFSlider.this.translator.isFloatingPoint() ?
            TextUtil.getDashboardTextFormatter().getFloatingPointText() :
            TextUtil.getDashboardTextFormatter().getIntegerText();
        return TextUtil.getDashboardTextFormatter().getInvalidNumericValueWarning(entry, expected);
      }
      // A value equal to a bound passes. The warning truncates the bound with an int cast, so a
      // maximum of 2.5 is shown as 2.
      if (numVal > WLDFSlider.this.slider.translatedMax)
        return TextUtil.getDashboardTextFormatter().getMaximumExceededWarning("" + text, ""+(int)WLDFSlider.this.slider.translatedMax);
      if (numVal < WLDFSlider.this.slider.translatedMin)
        return TextUtil.getDashboardTextFormatter().getMimimumUnderrunWarning(""+text, ""+(int)WLDFSlider.this.slider.translatedMin);
      return null;
    }
  }

  
  
  //>BoundPropertyControl methods
  
  public void bindControl(BoundControl.Source source) throws Exception {
    this.slider.bindControl(source);
  }
  
  public void addValidator(Validator entryValidator) {
    // A custom validator replaces the default range check. Only the default validator is removed,
    // so adding a second custom validator keeps the first.
    this.textField.removeValidator(this.textField.defValidator);
    this.textField.addValidator(entryValidator);
  }

  
  public void removeValidator(Validator entryValidator) {
    this.textField.removeValidator(entryValidator);
  }

  public Validator replaceValidator(Validator removedValidator,
                                        Validator addedValidator) {
    return this.textField.replaceValidator(removedValidator, addedValidator);
  }
  
  /**
   * The compound control always reports valid. Validation state lives in the slider and the text
   * field.
   */
  public void setInvalid() {}
  
  public String isValueValid() {
    return null;
  }
    
  //<BoundPropertyControl methods
  
  //>Component methods
  
  public void setToolTipText(String toolTip) {
    this.textField.setToolTipText(toolTip);
    this.enablementAdapter.setBaseToolTip(toolTip);
    // Re-applying the current enablement lets the adapter rebuild its tooltip from the new base
    // text.
    this.setEnabled(this.isEnabled(), this.whyNotHelp);
  }
  
  public void setEnabled(boolean enable) {
    this.setEnabled(enable, this.whyNotHelp);
  }
  void setEnabled(boolean enable, String whyNotHelp) {
    slider.setEnabled(enable, whyNotHelp);
    textField.setEnabled(enable, whyNotHelp);
    // The sub-controls are already disabled before this check. Disabling without any reason
    // throws, even from setDisabled() when no earlier reason was stored.
    if (!enable) {
      if (whyNotHelp == null)
        throw new IllegalArgumentException(TextUtil.getDashboardTextFormatter().getNoWhyNotExcp(this));
      this.whyNotHelp = whyNotHelp;
    }
    // The adapter returns the tooltip text that LocalSlider.getToolTipText reports.
    if (this.enablementAdapter != null)
      this.toolTipText = this.enablementAdapter.setEnabled(enable, whyNotHelp);
  }
  public void setDisabled() { this.setEnabled(false, this.whyNotHelp); }
  public void setDisabled(String whyNotHelp) { 
    this.setEnabled(false, whyNotHelp);
  }
  
  
  //<Component methods
  
  private int textFieldSize = -1;
  void setTextFieldWidth(int valueFieldSize) { this.textFieldSize = valueFieldSize; }
  int getTextFieldWidth() {
    // An explicit positive width wins; otherwise the width follows the current maximum.
    if (this.textFieldSize > 0)
      return this.textFieldSize;
    else
      return this.getDefTextFieldWidth();
  }
  
  /**
   * Defaults to true, so typing moves the slider on each keystroke.
   */
  private boolean immediateUpdateOnType = true;
  
  /**
   * When true, text typed into the text field updates the slider immediately;
   * otherwise the slider is updated when the edit is completed.
   */
  void setImmediateUpdateOnType(boolean value) {
    this.immediateUpdateOnType = value;
  }
  
  //>WLDFSlider delegated methods
  public void setMinimum(int value) { this.slider.setMinimum(value); }
  public void setMaximum(int value) { 
    this.slider.setMaximum(value);
    // set the textfield with appropriate preferred size to show
    // full maximum value
    int prefWidth = this.getTextFieldWidth();
    // The same heights are used as for the slider: 38 under the Windows look and feel, 50
    // otherwise.
    int preferredTextFieldHeight = (chartPanel.isWindowsLAF()) ? 38 : 50;
    Dimension prefSize = new Dimension(prefWidth, preferredTextFieldHeight);
    this.textField.setPreferredSize(prefSize);
  }
  public void setLabelTable(java.util.Dictionary dic) {this.slider.setLabelTable(dic);}
  public void setExtent(int value) { this.slider.setExtent(value); }
  public int getValue() { return this.slider.getValue(); }
  public void addChangeListener(ChangeListener listener) {this.slider.addChangeListener(listener);}
  public void setValue(int value) {this.slider.setValue(value);}
  public void setPaintLabels(boolean enable) {this.slider.setPaintLabels(enable);}
  public void setPaintTicks(boolean enable) {this.slider.setPaintTicks(enable);}
  public void setPaintTrack(boolean enable) {this.slider.setPaintTrack(enable);}
  public Hashtable createStandardLabels(int step) {
    return this.slider.createStandardLabels(step);
  }
  public void setDefaultValue(Object defaultValue) {this.slider.setDefaultValue(defaultValue);}
  /**
   * Applies to the slider only, not to the whole box.
   */
  public void setPreferredSize(Dimension size) {this.slider.setPreferredSize(size);}
  public void setMajorTickSpacing(int spacing) {this.slider.setMajorTickSpacing(spacing);}
  public void setSnapToTicks(boolean enable) {this.slider.setSnapToTicks(enable);}
  //>BoundPropertyControl delegated methods
  public void addValidationPeers(BoundPropertyControl[] array) {
    this.slider.addValidationPeers(array);
  }

  public void removeValidationPeers(BoundPropertyControl[] array) {
    this.slider.removeValidationPeers(array);
  }
  public void validateNow() {
    this.slider.validateNow();
  }
  public void reloadControlValue() {
    this.slider.reloadControlValue();
  }

  public void storeControlValue() {
    this.slider.storeControlValue();
  }
  
  public void reloadDefaultValue() {
    this.slider.reloadDefaultValue();
  }
  
  public void addMonitor(ChangeMonitor monitor, Object state) {
    this.slider.addMonitor(monitor, state);
  }
    
  public void unbindControl() {
    this.slider.unbindControl();
  }

  //<WLDFSlider delegated methods
}
