/*
 * Models an access right over attribute names combined with a bit mask of actions (read, write,
 * partialmask, deny), built from an attribute resource's policy name and action string. The
 * constructor turns the action string into the mask via getMask, then init validates the mask and
 * reduces the name to a canonical prefix plus two flags, one for a wildcard group and one for a
 * recursive subtree. implies requires the checked mask to be a subset of this mask and delegates
 * the name test to impliesIgnoreMask, which the collection class also calls directly when it
 * combines masks from several entries. The canonical action string is built lazily from the mask
 * and cached.
 */
package com.quataren.fx.security.aci;

import com.quataren.fx.security.entity.AttributeResource;

import java.security.Permission;
import java.security.PermissionCollection;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

// handle File Object Attributes combined with actions

//   <<ALL ATTRIBUTES>>   - all attributes
//    tbofx.User.*        - all attrbutes under tbofx.User
//    the.Custom.Attribute  

public final class FileAttributePermission extends Permission
{
    // the actions mask
    private final static int UPDATE = 0x2;
    private final static int READ = 0x4;
    private final static int DENY = 0x8;
    private final static int PARTIAL_MASK = 0x10;
    /**
     * Union of the four action bits; init rejects any mask carrying bits outside it.
     */
    private final static int ALL = UPDATE | READ | DENY | PARTIAL_MASK;
    private final static int NONE = 0x0;
    
    // the actions mask
    private transient int mask;
    
    // does path represent an business object?
    private transient boolean businessobject;
    
    // is it the form /path/-
    private transient boolean recursive;
    
    private final static String ACTION_DENY = "deny";
    private final static String ACTION_READ = "read";
    private final static String ACTION_UPDATE = "write";
    private final static String ACTION_PARTIAL_MASK="partialmask";
    
    /**
     * Name after init strips its trailing "*" or "-" but keeps the dot, so "tbofx.User.*" becomes
     * "tbofx.User."; it is empty only for the all-attributes name.
     */
    private transient String cpath;
    
    // enables subtree loading of business objects
    private static final String RECURSIVE = "-";
    private static final String WILD = "*";
    private static final String SEP_RECURSIVE = "." + RECURSIVE;
    private static final String SEP_WILD = "." + WILD;
    
    private AttributeResource resource = null;
    private String actions = null;
    private static Log logger = LogFactory.getLog(FileAttributePermission.class);
    
    /**
     * Must run after the superclass constructor has stored the name, since it reads getName. A
     * mask of NONE, which getMask returns when every token is unrecognised, is rejected here.
     */
    private void init(int mask) {
        if ((mask & ALL) != mask)
        {
            throw new IllegalArgumentException("invalid actions mask 1");
        }
        
        if (mask == NONE)
        {
            throw new IllegalArgumentException("invalid actions mask 2");
        }
        
        if (getName() == null)
        {
            throw new NullPointerException("name can't be null");
        }
        
        this.mask = mask;
        cpath = getName();
        
        // The all-attributes name becomes an empty recursive prefix, which startsWith matches for
        // any name; returning early skips the blank check below.
        if(cpath.equals("<<ALL ATTRIBUTES>>"))
        {
            businessobject = true;
            recursive = true;
            cpath = "";
            return;
        }
        
        // are we a b/o and recursive?
        if (cpath.endsWith(SEP_RECURSIVE) ||
                cpath.equals(RECURSIVE))
        {
            businessobject = true;
            recursive = true;
            // Drops only the trailing "-" and keeps the dot. A name of just "-" (or "*" in the
            // next branch) is reduced to "" and then rejected by the blank check.
            cpath = cpath.substring(0, cpath.length() - 1);
        }
        // are we at least a b/o?
        else if (cpath.endsWith(SEP_WILD) ||
                cpath.equals(WILD))
        {
            businessobject = true;
            cpath = cpath.substring(0, cpath.length() - 1);
        }
        
        if (cpath.equals(""))
        {
            throw new IllegalArgumentException("name can't be null or blank");
        }
    }
    
    /**
     * Constructs a new FileAttributePermission.
     *
     * @param attributeResource the AttributeResource for Permissions
     */
    
    public FileAttributePermission(AttributeResource attributeResource) {
        super(attributeResource.getPolicyName());
        init(getMask(attributeResource.getActions()));
        resource = attributeResource;
    }
    
    /**
     * Get the AttributeResource associated
     * with this permission.
     * @return the AttributeResource
     */
    
    public AttributeResource getResource() {
        return resource;
    }
    
    
    public boolean implies(Permission p)
    {
        if (!(p instanceof FileAttributePermission))
        {
            return false;
        }
        
        FileAttributePermission that = (FileAttributePermission) p;
        
        // we get the effective mask. i.e., the "and" of this and that.
        // They must be equal to that.mask for implies to return true.
        
        return ((this.mask & that.mask) == that.mask) && impliesIgnoreMask(that);
    }
    
    /**
     * Compares names only. With this name "tbofx.User.-" (cpath "tbofx.User.", recursive),
     * "tbofx.User.name" passes as a longer name with that prefix, and "tbofx.User.*" passes as a
     * group at or below it.
     */
    boolean impliesIgnoreMask(FileAttributePermission that)
    {
        if (this.businessobject)
        {
            if (this.recursive)
            {
                if (that.businessobject)
                {
                    // A group may equal the prefix exactly, whereas a plain name must add at least
                    // one character after the prefix.
                    return (that.cpath.length() >= this.cpath.length()) &&
                            that.cpath.startsWith(this.cpath);
                }
                else
                {
                    return (that.cpath.length() > this.cpath.length()) &&
                            that.cpath.startsWith(this.cpath);
                }
            }
            else
            {
                if (that.businessobject)
                {
                    // A non-recursive group never covers a recursive one, and covers another group
                    // only with the identical prefix.
                    if (that.recursive) return false;
                    return this.cpath.equals(that.cpath);
                }
                else
                {
                    // A plain name is in the group when everything up to and including its last
                    // dot equals the prefix: "tbofx.User.name" gives base "tbofx.User." and
                    // passes, while "tbofx.User.a.b" gives "tbofx.User.a." and fails; a name with
                    // no dot is never in a group.
                    int last = that.cpath.lastIndexOf('.');
                    if (last == -1)
                    {
                        return false;
                    }
                    String base = that.cpath.substring(0, last + 1);
                    return this.cpath.equals(base);
                }
            }
        }
        
        // A plain name covers only the identical canonical name; the mask is checked separately by
        // the caller.
        return this.cpath.equals(that.cpath);
    }
    
    
    /**
     * Compares the parsed fields rather than the resource, so permissions from different resources
     * with the same name and actions are equal; hashCode uses cpath alone, which agrees with this.
     */
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        
        if (!(obj instanceof FileAttributePermission))
            return false;
        
        FileAttributePermission that = (FileAttributePermission) obj;
        
        return (this.mask == that.mask) && (this.cpath.equals(that.cpath)) &&
                (this.businessobject == that.businessobject) &&
                (this.recursive == that.recursive);
    }
    
    
    public int hashCode()
    {
        return this.cpath.hashCode();
    }
    
    
    /**
     * Tokens are split on commas and spaces and matched case-insensitively, so "Read, WRITE"
     * yields READ | UPDATE = 0x6. A null or token-less string throws, and unrecognised tokens are
     * only logged, leaving their bits unset.
     */
    private static int getMask(String actions) {
        int mask = NONE;
        
        // note- blank not valid (i.e. without actions)
        if (actions == null) {
            throw new IllegalArgumentException("Invalid actions: " + actions);
        }
        
        StringTokenizer st = new StringTokenizer(actions, ", ");
        
        if (st.countTokens() <= 0) {
            throw new IllegalArgumentException("Invalid actions: " + actions);
        }
        
        String token;
        // Once a deny token has been seen, any later read, write or partialmask token throws
        // IllegalArgumentException.
        boolean deny = false;
        while (st.hasMoreTokens()) {
            token = st.nextToken().trim();
            if (token.equalsIgnoreCase(ACTION_DENY))
            {
                deny = true;
            }
            if (deny && (token.equalsIgnoreCase(ACTION_READ) || token.equalsIgnoreCase(ACTION_UPDATE) || token.equalsIgnoreCase(ACTION_PARTIAL_MASK)))
            {
                throw new IllegalArgumentException("Invalid action combination.  Deny can not be mixed with other actions. Action=" + actions);
            }
            if (token.equalsIgnoreCase(ACTION_READ)) {
                mask |= READ;
            } else if (token.equalsIgnoreCase(ACTION_UPDATE)) {
                mask |= UPDATE;
            } else if (token.equalsIgnoreCase(ACTION_PARTIAL_MASK)) {
                mask |= PARTIAL_MASK;
            } else if (token.equalsIgnoreCase(ACTION_DENY)) {
                mask |= DENY;
            } else {
                logger.info("Invalid action: " + token + " Valid Actions=" + ACTION_READ + "," + ACTION_UPDATE + "," + ACTION_PARTIAL_MASK);
            }
        }
        
        return mask;
        
    }
    
    /**
     * Returns the actions mask used to create this object.
     *
     * @return the actions mask used to create this object.
     *
     */
    int getMask() {
        return mask;
    }
    
    /**
     * Return the canonical string representation of the actions.
     *
     * @return the canonical string representation of the actions.
     *
     *          i.e.  read,write
     */
    private static String getActions(int mask) {
        StringBuffer sb = new StringBuffer();
        boolean comma = false;
        
        if ((mask & READ) == READ) {
            comma = true;
            sb.append(ACTION_READ);
        }
        
        if ((mask & UPDATE) == UPDATE) {
            if (comma) sb.append(',');
            else comma = true;
            
            sb.append(ACTION_UPDATE);
        }
        if ((mask & PARTIAL_MASK) == PARTIAL_MASK) {
            if (comma) sb.append(',');
            else comma = true;
            sb.append(ACTION_PARTIAL_MASK);
        }
        if ((mask & DENY) == DENY) {
            if (comma) sb.append(',');
            else comma = true;
            sb.append(ACTION_DENY);
        }
        return sb.toString();
    }
    
    /**
     * Cached after the first call; mask does not change after construction, so the cached string
     * stays valid.
     */
    public String getActions() {
        if (actions==null) {
            actions = getActions(mask);
        }
        return actions;
    }
    
    /**
     * Lets the platform group these permissions so that implies can combine masks across several
     * entries.
     */
    public PermissionCollection newPermissionCollection() {
        return new FileAttributePermissionCollection();
    }
}
