package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

/**
 * Checks display names for emptiness, surrounding whitespace, characters rejected by ObjectName,
 * and clashes with existing names. Existing and excluded names are stored trimmed so they compare
 * against the trimmed candidate.
 */
class NameValidator implements Validator {
	Map existingNames = null;
    Collection excludeNames = null;
NameValidator() {
	this(null);
}
    NameValidator(Map existingNames) {
        this(existingNames, null);
    }
	NameValidator(Map existingNames, Collection excludeNames) {
        this.existingNames = trimAll(existingNames);
        this.excludeNames = trimAll(excludeNames);
	}
    void setExcludeNames(Collection excludeNames) {
        this.excludeNames = trimAll(excludeNames);
    }
    /**
     * Returns the given map when no key needs trimming, else a copy whose keys are the trimmed
     * names and whose values are null, since only key lookup is used. Keys that differ only in
     * surrounding whitespace collapse into one entry. The map must not change between the two
     * passes, because positions from the first pass are matched by iteration order in the second.
     */
    Map trimAll(Map names) {
        if (names==null) return null;
        int index = 0;
        String name=null;

        // traverse the keys until we
        // encounter a name that needs trimming
        for(Iterator iter = names.keySet().iterator(); iter.hasNext();) {
            name = (String)iter.next();

            int strlen = name.length();

            if (Character.isWhitespace(name.charAt(0)) ||
                Character.isWhitespace(name.charAt(strlen - 1)))
            {
                break;
            }
            index++;
        }

        // no key needs trimming: the caller's map itself is kept, so later changes to it are seen
        if (index >= names.size()) return names;

        // significantly better than multiple resizes...
        // we know the exact capacity we need
        HashMap destination = new HashMap(names.size());

        int pos = -1;
        
		for (Iterator iter = names.keySet().iterator(); iter.hasNext();) {
			// Keys before the first one that needed trimming are copied as they are.
			if (++pos < index) {
            	destination.put(iter.next(), null);
            	continue;
			}
            destination.put(((String)iter.next()).trim(), null);
        }
		return destination;
    }
    /**
     * Trims leading and trailing whitespace from the elements of the given collection.
     * @param names the names to trim
     * @return The trimmed collection
     */
    Collection trimAll(Collection names) {
        if (names==null) return null;
        int index = -1;
        String name=null;

        // traverse the collection until we
        // encounter a name that needs trimming
        for(Iterator iter = names.iterator(); iter.hasNext();) {
            index++;
            
            name = (String)iter.next();
            int strlen = name.length();

            if (Character.isWhitespace(name.charAt(0)) ||
                Character.isWhitespace(name.charAt(strlen - 1)))
            {
                break;
            }
        }
		
        if (index >= names.size()) return names;

        // significantly better than multiple resizes...
        // we know the exact capacity we need
        ArrayList destination = new ArrayList(names.size());

        int pos = -1;

        for(Iterator iter = names.iterator(); iter.hasNext();) {
            if(++pos < index)
            	destination.add(iter.next());
            else
            	destination.add(((String) iter.next()).trim());
        }
		return destination;
    }
	
	/**
	 * toValidate must be a non-null String. The empty check comes first, so the charAt calls below
	 * always have a character to read.
	 */
	public String isValid(Object toValidate) {
		String name = (String) toValidate;
		if (name.length() == 0) {
			return TextUtil.getDashboardTextFormatter().getNameValidatorEmptyNameErrorText();
		}
		String tname = name.trim();
		// A whitespace-only name is reported as empty rather than as having leading whitespace.
		if (tname.length() == 0) {
			return TextUtil.getDashboardTextFormatter().getNameValidatorEmptyNameErrorText();
		}
		// Surrounding whitespace is rejected, not silently trimmed.
		if (Character.isWhitespace(name.charAt(0))) {
			return TextUtil.getDashboardTextFormatter().getNameValidatorLeadingWSErrorText();
		}
		if (Character.isWhitespace(name.charAt(name.length() - 1))) {
			return TextUtil.getDashboardTextFormatter().getNameValidatorTrailingWSErrorText();
		}
		// check for illegal characters
		name = tname;
		// Excluded names skip both the character check and the duplicate check.
		if (excludeNames!=null && excludeNames.contains(name)) return null;
		// The name is parsed as an unquoted ObjectName key value. Characters such as comma,
		// equals, colon, quote, asterisk or question mark make it fail.
		String tempObjectName = "dummy:dummy=" + name; //$NON-NLS-1$
		try {
			new ObjectName(tempObjectName); // will throw an exception if illegal chars in name
			// see if name is already used
			if ((existingNames != null) && existingNames.containsKey(name)) {
				return TextUtil.getDashboardTextFormatter().getNameValidatorNameNotAvailable();
			}
		} catch (MalformedObjectNameException mone) {
			return TextUtil.getDashboardTextFormatter().getNameValidatorNameContainsIllegalCharacters();
		}
		// all is good, the name is valid
		return null;
	}
	/**
	 * Tries baseName, then "baseName (1)" through "baseName (998)". That is 999 candidates; null
	 * comes back when every one is invalid, including a base name with surrounding whitespace.
	 */
	public String createUniqueName(String baseName) {
		String name = baseName;
		int counter = 1;
		while (counter < 1000) {
			if(isValid(name) == null) return name;
			name = baseName + " (" + counter + ")";
			counter++;
		}
		return null;
	}
	public void setExistingNames(Map existingNames) {
        this.existingNames = trimAll(existingNames);
    }
}
