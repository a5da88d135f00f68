/*
 * Holds one row of coefficients for variables, each ConfigValues identified by its id and looked
 * back up through cache.items. addVariable adds to an existing coefficient, put overwrites it and
 * remove unlinks it; insertion keeps ascending id order by linking after the last entry with a
 * smaller id. Every insertion raises the variable's usageCount and calls addToRow(owner), and
 * removals through addVariable or remove lower it. Slots are filled in order through tail; once
 * the arrays have been filled (wrapped), freed slots are reused before all three arrays double in
 * capacity.
 */
package unnamed;

import java.util.Arrays;

// Coefficients kept as a linked list sorted by variable id, stored in parallel arrays.
public final class SolverRow
{

    public SolverRow(LinearRow owner, ItemSlots itemSlots)
    {
        size = 0;
        capacity = 8;
        variableIds = new int[8];
        nextIndices = new int[8];
        constants = new float[8];
        head = -1;
        tail = -1;
        wrapped = false;
        this.owner = owner;
        cache = itemSlots;
    }

    public final void addVariable(ConfigValues c, float f, boolean flag)
    {
        // Coefficients within 0.001 of zero are treated as zero and never stored.
        if(f > -0.001F && f < 0.001F)
            return;
        // An empty row takes slot 0 directly; tail advances from -1 to 0 unless the row is already
        // wrapped.
        if(head == -1)
        {
            head = 0;
            constants[0] = f;
            variableIds[0] = c.id;
            nextIndices[0] = -1;
            c.usageCount++;
            c.addToRow(owner);
            size++;
            if(!wrapped)
            {
                tail++;
                if(tail >= variableIds.length)
                {
                    wrapped = true;
                    tail = -1 + variableIds.length;
                }
            }
            return;
        }
        int i = 0;
        int j = head;
        int k = -1;
        // The walk stops at the matching id or after size nodes; k ends at the last node with a
        // smaller id, where a new entry is linked, or stays -1 when the entry belongs at the head.
        while(j != -1 && i < size && variableIds[j] != c.id) 
        {
            if(variableIds[j] < c.id) 
                k = j;
            j = nextIndices[j];
            i++;
        }
        if(j != -1 && i < size && variableIds[j] == c.id) 
        {
            float value = constants[j] + f;
            // A sum that cancels to within 0.001 is snapped to 0 and the entry unlinked, e.g. 0.5
            // plus -0.4995 leaves 0.0005 and removes the variable; removeFromRow is only called
            // when flag is set.
            if(value > -0.001F && value < 0.001F)
                value = 0.0F;
            constants[j] = value;
            if(value == 0.0F)
            {
                if(j == head)
                    head = nextIndices[j];
                else
                    nextIndices[k] = nextIndices[j];
                if(flag)
                    c.removeFromRow(owner);
                // When wrapped, tail is pointed at the freed slot so the next insertion checks it
                // first.
                if(wrapped)
                    tail = j;
                c.usageCount--;
                size--;
            }
            return;
        }
        // Once the arrays have been filled, reuse a slot marked -1 before growing.
        int nextAvailable = wrapped ? variableIds[tail] == -1 ? tail : variableIds.length : tail + 1;
        if(nextAvailable >= variableIds.length && size < variableIds.length)
        {
            for(int index = 0; index < variableIds.length; index++)
                if(variableIds[index] == -1)
                {
                    nextAvailable = index;
                    break;
                }
        }
        // With no free slot the arrays double, e.g. a full row of 8 grows to 16, the new entry
        // goes into slot 8 and tail then moves to 8.
        if(nextAvailable >= variableIds.length)
        {
            nextAvailable = variableIds.length;
            capacity *= 2;
            wrapped = false;
            tail = nextAvailable - 1;
            constants = Arrays.copyOf(constants, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }
        variableIds[nextAvailable] = c.id;
        constants[nextAvailable] = f;
        if(k != -1)
        {
            nextIndices[nextAvailable] = nextIndices[k];
            nextIndices[k] = nextAvailable;
        } else
        {
            nextIndices[nextAvailable] = head;
            head = nextAvailable;
        }
        c.usageCount++;
        c.addToRow(owner);
        size++;
        if(!wrapped)
            tail++;
        if(tail >= variableIds.length)
        {
            wrapped = true;
            tail = -1 + variableIds.length;
        }
    }

    /**
     * Unlinks the row from each listed variable that cache still holds, then empties the list; the
     * arrays and each usageCount are left as they are.
     */
    public final void clear()
    {
        int i = head;
        for(int j = 0; i != -1 && j < size; j++)
        {
            ConfigValues cv = cache.items[variableIds[i]];
            if(cv != null)
                cv.removeFromRow(owner);
            i = nextIndices[i];
        }

        head = -1;
        tail = -1;
        wrapped = false;
        size = 0;
    }

    /**
     * Linear walk in id order; an absent variable reads as 0.
     */
    public final float getValue(ConfigValues c)
    {
        int i = head;
        for(int j = 0; i != -1 && j < size; j++)
        {
            if(variableIds[i] == c.id)
                return constants[i];
            i = nextIndices[i];
        }

        return 0.0F;
    }

    public final int getSize()
    {
        return size;
    }
    
    /**
     * Returns the variable at position i in ascending id order, or null when i is out of range;
     * getValueAt does the same for the coefficient and returns 0 instead.
     */
    public final ConfigValues getVariable(int i)
    {
        int j = head;
        int k = 0;
        
        for(; j != -1 && k < size; j = nextIndices[j])
        {
            if(k == i)
                return cache.items[variableIds[j]];
            k++;
        }

        return null;
    }

    public final float getValueAt(int i)
    {
        int j = head;
        int k = 0;
        for(; j != -1 && k < size; j = nextIndices[j])
        {
            if(k == i)
                return constants[j];
            k++;
        }

        return 0.0F;
    }

    /**
     * Unlike addVariable, put replaces the coefficient, and only an exact 0 removes the variable,
     * with removeFromRow called.
     */
    public final void put(ConfigValues c, float f)
    {
        if(f == 0.0F)
        {
            remove(c, true);
            return;
        }
        if(head == -1)
        {
            head = 0;
            constants[0] = f;
            variableIds[0] = c.id;
            nextIndices[0] = -1;
            c.usageCount++;
            c.addToRow(owner);
            size++;
            if(!wrapped)
            {
                tail++;
                if(tail >= variableIds.length)
                {
                    wrapped = true;
                    tail = -1 + variableIds.length;
                }
            }
            return;
        }
        int i = 0;
        int j = head;
        int k = -1;
        while(j != -1 && i < size && variableIds[j] != c.id) 
        {
            if(variableIds[j] < c.id) 
                k = j;
            j = nextIndices[j];
            i++;
        }
        if(j != -1 && i < size && variableIds[j] == c.id)
        {
            constants[j] = f;
            return;
        }
        // The free-slot choice and growth follow the same steps as in addVariable.
        int next = tail + 1;
        int freeSlot = wrapped ? variableIds[tail] == -1 ? tail : variableIds.length : next;
        if(freeSlot >= variableIds.length && size < variableIds.length)
        {
            for(int l = 0; l < variableIds.length; l++)
                if(variableIds[l] == -1)
                {
                    freeSlot = l;
                    break;
                }
        }
        if(freeSlot >= variableIds.length)
        {
            freeSlot = variableIds.length;
            capacity *= 2;
            wrapped = false;
            tail = freeSlot - 1;
            constants = Arrays.copyOf(constants, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }
        variableIds[freeSlot] = c.id;
        constants[freeSlot] = f;
        if(k != -1)
        {
            nextIndices[freeSlot] = nextIndices[k];
            nextIndices[k] = freeSlot;
        } else
        {
            nextIndices[freeSlot] = head;
            head = freeSlot;
        }
        c.usageCount++;
        c.addToRow(owner);
        size++;
        if(!wrapped)
            tail++;
        // A row whose size reaches the array length is marked wrapped, so later inserts look for
        // free slots instead of assuming tail + 1 is free.
        if(size >= variableIds.length)
            wrapped = true;
        if(tail >= variableIds.length)
        {
            wrapped = true;
            tail = -1 + variableIds.length;
        }
    }

    /**
     * Returns the removed coefficient, still readable in constants after unlinking, or 0 when c is
     * absent; marking the slot -1 lets later inserts reuse it.
     */
    public final float remove(ConfigValues c, boolean flag)
    {
        int i = head;
        int j = -1;
        for(int k = 0; i != -1 && k < size; k++)
        {
            if(variableIds[i] == c.id)
            {
                if(i == head)
                    head = nextIndices[i];
                else
                    nextIndices[j] = nextIndices[i];
                if(flag)
                    c.removeFromRow(owner);
                c.usageCount--;
                size--;
                variableIds[i] = -1;
                if(wrapped)
                    tail = i;
                return constants[i];
            }
            j = i;
            i = nextIndices[i];
        }

        return 0.0F;
    }

    /**
     * Each entry prints as " -> coefficient : variable" in id order.
     */
    @Override
    public final String toString()
    {
        String s = "";
        int i = head;
        for(int j = 0; i != -1 && j < size; j++)
        {
            s = (new StringBuilder()).append(s).append(" -> ").toString();
            s = (new StringBuilder()).append(s).append(constants[i]).append(" : ").toString();
            s = (new StringBuilder()).append(s).append(cache.items[variableIds[i]]).toString();
            i = nextIndices[i];
        }

        return s;
    }

    public final LinearRow owner;
    public final ItemSlots cache;
    public int size;
    public int capacity;
    public int variableIds[];
    public int nextIndices[];
    public float constants[];
    public int head;
    /**
     * Last slot filled while filling in order; once wrapped, the slot an insertion tries first.
     */
    public int tail;
    public boolean wrapped;
}
