package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

/**
 * A JLabel that can be swapped in place for an editable text field,
 * either from its popup menu or on a popup trigger when it has no menu.
 * Use this when a label needs user editing capability.
 */
class WLDFEditableLabel extends JLabel implements
  ValidationSource, FocusListener, BoundControl, CompoundControl {

  class EditableLabelTextField extends JTextField {
  }

  ChartPanel      chartPanel;
  WLDFEditableLabel self;


  WLDFBoundTextField tf;

  private ArrayList actionListeners = new ArrayList();
  private String toolTipText;

  MouseListener mouseListener;

  JPopupMenu menu;
  JMenuItem editMenuItem;

  /**
   * If <code>true</code> the user can edit the label, otherwise
   * the label never becomes a text field.
   */
  boolean isEditable = true;

  private WLDFEnablementAdapter enablementAdapter;
  private Component focused;

  // bound control/getter/setter info
  BoundControl.Source source;
  Method getter, setter;
  BoundControlDelegate bcHelper;
  
  boolean editing = false;
  private ArrayList editListeners = new ArrayList();
  
  /**
   * Constructs an <code>WLDFEditableLabel</code>
   * that will start off with no text.
   */
  WLDFEditableLabel(ChartPanel chartPanel) { this(chartPanel, null); }

  /**
   * Constructs an <code>WLDFEditableLabel</code> with the specified
   * text.
   */
  WLDFEditableLabel(ChartPanel chartPanel, String text) {
    super(text);
    this.chartPanel      = chartPanel;
    this.self            = this;

    // One text field serves the label for its whole lifetime and is swapped into the label's place
    // while editing.
    tf = new WLDFBoundTextField(null, chartPanel, false);
    chartPanel.getFocusAdapter().addItem(this);
    tf.setBaseControl(this);

    // The field starts hidden. The rest of the class uses tf.isVisible() to tell whether an edit
    // is in progress.
    tf.setVisible(false);
    setEditable(true);
    tf.setFocusable(true);
    tf.addFocusListener(this);
    tf.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        // A non-null validation message means the input is invalid. Enter is then ignored and the
        // field stays in place.
        if (isValueValid() != null)  return;
        completeEdit(true, ae, ae.getModifiers());
      }
    });
    tf.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent ke) {
        // Escape ends the edit without applying it. editing stays true, so when focus moves away,
        // focusLost reports the edit as cancelled.
        if (ke.getKeyChar() == KeyEvent.VK_ESCAPE) {
          completeEdit(false, ke, ke.getModifiers());
        } else {
          super.keyTyped(ke);
        }
      }
    });
    addListener();
    ToolTipManager.sharedInstance().registerComponent(this);
  }

  /**
   * Finishes an edit; when isComplete is true, applies the text field's
   * value and notifies listeners, then restores the previous focus.
   */
  void completeEdit(boolean isComplete, AWTEvent ev, int modifiers) {
    if (isComplete) {
      // Unchanged text only sets a status message. No listener or source is touched.
      if (!tf.getText().equals(getText() == null ? "" : getText())) {
        Iterator it = actionListeners.iterator();
        ActionEvent ae = null;
        // Listeners run before setText, so the label's getText() still returns the old value
        // during the callback.
        while (it.hasNext()) {
          // The event is built once, and only if there is at least one listener. Its source is the
          // label.
          if (ae == null) {
            ae = new ActionEvent(self, ev.getID(), null, modifiers);
          }
          ((ActionListener)it.next()).actionPerformed(ae);
        }
        String oldValue = getText();
        setText(tf.getText());
        storeControlValue(); // bind to property here
        chartPanel.setStatus(TextUtil.getDashboardTextFormatter()
                                             .getValueChangedText(oldValue, getText()), false);
      }
      else
      {
        chartPanel.setStatus(TextUtil.getDashboardTextFormatter()
                                             .getUnchangedValueMessage());
      }
      // Cleared before focus is restored, so the focusLost that follows does not report this
      // completed edit as cancelled.
      editing = false;
      for (Iterator itr = editListeners.iterator(); itr.hasNext(); )
        ((EditListener)itr.next()).editCompleted(this);
    }
    
    // Returns focus to whatever owned it when the edit began, whether or not the edit was applied.
    if (focused != null) {
      chartPanel.getTheFocusFor(focused);
    }
  }

  /**
   * Registers an <code>ActionListener</code>.
   */
  void addActionListener(ActionListener al) {
    actionListeners.add(al);
  }

  /**
   * Registers a Validator with this control per the Interface doc.
   */
  public void addValidator(Validator validator) {
    tf.addValidator(validator);
  }

  /**
   * Unregisters a Validator with this control per the Interface doc.
   */
  public void removeValidator(Validator validator) {
    tf.removeValidator(validator);
  }

  /**
   * Replaces a Validator with this control per the Interface doc.
   */
  public Validator replaceValidator(Validator remove, Validator add) {
    return tf.replaceValidator(remove, add);
  }

  /**
   * Indicates if the value is currently valid.
   */
  public String isValueValid() {
    return tf.isValueValid();
  }

  /**
   * Binds this label to its source per the Interface doc.
   */
  public void bindControl(BoundControl.Source source)
    throws Exception {

    // Binding is refused while the text field is shown.
    if (tf.isVisible()) {
      throw new RuntimeException
        (TextUtil.getDashboardTextFormatter().getInvalidStateExcp());
    }

    // Each bind creates a fresh delegate, and the bound property is typed as String.
    bcHelper = new BoundControlDelegate(this, chartPanel);
    this.source = source;
    bcHelper.bindControl(source, String.class);
  }

  /**
   * Unbinds this label from its source per the Interface doc.
   */
  public void unbindControl() {
    bcHelper.unbindControl();
  }

  /**
   * Updates the value of the label from its source per the Interface doc.
   */
  public void reloadControlValue() {
    String text = (String)bcHelper.getSourceValue();
    // Equal text skips the update. A null source value is still written through.
    if (text != null && text.equals(getText())) {
      return;
    }
    // While editing, the label is hidden, so the new value goes to the text field instead.
    if (self.isVisible()) {
      self.setText(text);
    }
    else {
      tf.setText(text, true);
    }
  }

  /**
   * Updates the source value
   */
  public void storeControlValue() {
    // Does nothing until bindControl has run.
    if (bcHelper != null) {
      bcHelper.setSourceValue(self.getText());
    }
  }


  String getSourceValue() {
    // Returns null when no getter is set. Any reflective failure is printed and rethrown
    // unchecked.
    if (getter == null) {
      return null;
    }
    try {
      return (String)getter.invoke(source.getObject());
    } catch(Exception ex) {
      ex.printStackTrace();
      throw new RuntimeException(ex);
    }
  }

  /**
   * Unutilized.
   */
  public void focusGained(FocusEvent ev) { }

  /**
   * As the text field is no longer being used, reverse the components
   */
  public void focusLost(FocusEvent ev) {
    // A temporary focus loss, such as to a popup or another window, keeps the edit open.
    if (ev.isTemporary()) return;
    if (editing) {
      for (Iterator itr = editListeners.iterator(); itr.hasNext(); )
        ((EditListener)itr.next()).editCancelled(this);
      chartPanel.setStatus(TextUtil.getDashboardTextFormatter()
        .getEditingCancelledText(getText()), false);
    }
    // When the text field sits in a container, the label is put back at the same index, shown and
    // re-enabled.
    Container parent = tf.getParent();
    if (parent != null) {
      int loc = UIUtils.findComponentIndex(parent, tf);
      parent.remove(loc);
      // Shown before it is added back, so BoxLayout finds its parent.
      self.setVisible(true);
      parent.add(self, loc);
      tf.setVisible(false);
      self.setEnabled(true);
      redisplay(self);
    }
  }

  /**
   * Forces a fresh layout of the component's grandparent container.
   */
  private void redisplay(Component comp) {
    comp.invalidate();
    // Requires the component to have a grandparent. The whole grandparent is laid out again so the
    // size change takes effect.
    Container cont = comp.getParent().getParent();
    cont.invalidate();
    cont.validate();
    cont.repaint();
    cont.doLayout();
  }

  /**
   * Need to get parent of the text field if it is displayed.
   */
  public Container getParent() {
    // While the label is hidden during an edit, it reports the text field's container as its
    // parent. Code that walks up from the label therefore still finds the on-screen container.
    if (isVisible()) {
      return super.getParent();
    }
    return tf.getParent();
  }

  /**
   * Need to be able to test for editability
   */
  boolean isEditable() { return isEditable; }

  /**
   * Sets the editable state for this label.
   */
  public void setEditable(boolean isEditable) {
    // Setting the same value does nothing. Changing it during an edit throws.
    if (isEditable == this.isEditable) return;
    if (tf.isVisible()) {
      throw new RuntimeException
        (TextUtil.getDashboardTextFormatter().getInvalidStateExcp());
    }
    this.isEditable = isEditable;
    if (menu != null) {
      if (!isEditable) {
        JMenuItem item = getEditMenuItem();
        menu.remove(item);
      }
      else {
        JMenuItem item = getEditMenuItem();
        // The edit item goes back at the top of the menu.
        menu.add(item, 0);
      }
    }
  }

  /**
   * Installs the mouse listener that shows the popup menu, or starts
   * editing when there is no menu.
   */
  private void addListener() {
    if (mouseListener == null) {
      mouseListener = new MouseAdapter() {
        public void mousePressed(MouseEvent me) {
          handleMouse(me);
        }
        public void mouseReleased(MouseEvent me) {
          handleMouse(me);
        }
        public void mouseClicked(MouseEvent me) {
          handleMouse(me);
        }
        private void handleMouse(MouseEvent me) {
          // Popup triggers come on press on some platforms and on release on others, which is why
          // all three handlers forward here.
          if (me.isPopupTrigger()) {
            if (menu == null) {
              // Without a menu, the trigger starts editing directly if the label is editable.
              if (isEditable) doEdit();
            }
            else {
              int x = me.getX(), y = me.getY();
              menu.setLocation(x, y);
              menu.show((JComponent)me.getSource(), x, y);
            }
          }
        }
      };
      addMouseListener(mouseListener);
    }
  }

  /**
   * Edit this label by replacing it with the text field.
   */
  private void doEdit() {
    // A repeated trigger while the field is already shown does nothing.
    if (tf.isVisible()) return;

    // Notify those listening that we are about to do an edit
    for (Iterator itr = editListeners.iterator(); itr.hasNext(); )
      ((EditListener)itr.next()).prepareForEdit(this);

    // Read while the label is still visible, so this is its real container.
    Container parent = getParent();

    // Save the location of the label
    int loc = UIUtils.findComponentIndex(parent, this);

    tf.setSize  (getSize());
    tf.setLocation(getLocation());
    tf.setText  (getText());
    // The field's columns follow the text length. For example, a 12-character label gives a
    // 12-column field.
    tf.setColumns(getText() == null ? 0 : getText().length());
    tf.selectAll();
    // Removed while still visible: BoxLayout looks up the parent of the component it drops.
    parent.remove(loc);
    setVisible(false);
    parent.add(tf, loc);
    tf.setVisible(true);

    // Change focus temporarily until the edit is completed.
    this.focused = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
    chartPanel.getTheFocusFor(tf);
    // If focus was inside an embedded control, focus later returns to its base control instead.
    if (focused instanceof EmbedableControl
        && ((EmbedableControl)focused).getBaseControl() != null) {
      focused = ((EmbedableControl)focused).getBaseControl();
    }
    // Must have this for the size of the textField to be acknowledged
    redisplay(tf);

    // Set last. completeEdit and focusLost read this flag to tell an applied edit from a cancelled
    // one.
    editing = true;
  }
  
  /**
   * Add an edit listener
   */ 
  public void addEditListener(EditListener el)
  {
    editListeners.add(el);
  }
  
  /**
   * Remove an edit listener
   */ 
  public void removeEditListener(EditListener el)
  {
    editListeners.remove(el);
  }
  
  /**
   * Returns those components that may contain focus.
   */ 
  public Component [] getActiveComponents()
  {
    // Only the text field can hold focus for this control.
    return new Component [] {tf};
  }

  /**
   * Get this label's standard editMenuItem. The first time this method is
   * called the editMenuItem is assigned.
   */
  private JMenuItem getEditMenuItem() {
    if (editMenuItem == null) {
      editMenuItem = new JMenuItem(TextUtil
                                   .getDashboardTextFormatter().getEditLabel());
      // Attached once, when the item is first created.
      editMenuItem.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          doEdit();
        }
      });
    }
    return editMenuItem;
  }

  /**
   * Sets the popup menu, adding the edit item when the label is editable.
   */
  void setPopupMenu(JPopupMenu menu) {
    // A non-editable label gets no edit item. setEditable adds it later if the label becomes
    // editable.
    if (isEditable) {
      JMenuItem item = getEditMenuItem();
      item.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          doEdit();
        }
      });
      menu.add(item);
    }
    this.menu = menu;
  }

  /**
   * Returns a custom <code>JToolTip</code>.
   */
   public JToolTip createToolTip() {
    WLDFToolTip result = new WLDFToolTip();
    result.setComponent(this);
    return result;
  }

  /**
   * Sets tool tip string(s) for this edit label. Using this method
   * to set text labels for this control merely updates the tool tip
   * for this class, and <i>not</i> its internal behavior.
   */
  public void setToolTipText(String text) {
    toolTipText = text;
    tf.setToolTipText(text);
  }

  /**
   * Returns the tip string prepared by the WLDFToolTip subclass
   * of JToolTip created by this class.
   */
  public String getToolTipText() {
    String result = "";
    if (toolTipText != null) {
      // The user tip, if any, comes first on its own line. The edit advice is always added after
      // it.
      result = toolTipText + "\n";
    }
    result += TextUtil.getDashboardTextFormatter().getEditLabelEditAdvice();
    return WLDFToolTip.prepare(result, this);
  }
}
