/*
 * Stores one sparse row of solver coefficients, mapping each SolverVariable to a float. The row is
 * a singly linked list threaded through three parallel arrays: variable ids, values and next-slot
 * indices. Entries stay in ascending id order because each new entry is linked after the last
 * entry with a smaller id. The array slot it occupies is chosen separately, using tail, the full
 * flag and slots marked free with id -1. Inserts raise the variable's usageCount and register it
 * with the owning LinearSystem; removeVariable and addVariable undo the count and, when asked, the
 * registration.
 */
package app.solver;

import java.util.Arrays;

/**
 * Implements a Row for our solver
 */
public class ArrayRow implements LinearSystem.Row {

    /**
     * Determine whether the result of a computation is 0
     */
    private static float EPSILON = 0.001f;

    /**
     * Number of entries reachable from head; every walk also uses it as a bound.
     */
    int size = 0;
    /**
     * Length of the three arrays, doubled whenever an insert finds no free slot.
     */
    private int capacity = 8;
    private SolverVariable cachedVariable = null;
    // amount of space we'll allocate at the beginning
    // of our array.

    private int[] variableIds = new int[capacity];
    /**
     * nextIndices[s] is the slot of the entry after slot s, or -1 at the end of the list.
     */
    private int[] nextIndices = new int[capacity];
    private float[] values = new float[capacity];
    /**
     * Slot of the entry with the smallest id, or -1 when the row is empty.
     */
    private int head = -1;
    /**
     * Before the arrays fill, this is the highest slot handed out so far, so tail + 1 is the next
     * fresh slot. Once full, it is the slot most recently freed, which is tried first for reuse.
     */
    private int tail = -1;
    /**
     * Set when tail reaches the end of the arrays. From then on, new entries reuse freed slots or
     * trigger growth.
     */
    private boolean full = false;

    private final LinearSystem system;

    /**
     * Its variables array is indexed by id and turns stored ids back into SolverVariable objects.
     */
    protected final SolverCache cache;

    ArrayRow(LinearSystem system, SolverCache cache) {
        this.system = system;
        this.cache = cache;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public float substitute(LinearSystem system, boolean removeFromDefinition) {
        // if there's the same variable on the row...
        float value = getValue(system.variable);
        // Replaces system.variable with its definition row. Its coefficient c here is removed, and
        // every term of system.variables is added scaled by c. For example, with 2 on that
        // variable and a definition of 3z, 6z is added to this row. c is returned; when the
        // variable is absent, c is 0 and every scaled term falls below EPSILON, so nothing is
        // added.
        removeVariable(system.variable, removeFromDefinition);
        LinearSystem.Row definition = system.variables;
        int count = definition.getSize();
        for (int i = 0; i < count; i++) {
            SolverVariable variable = definition.getVariable(i);
            float amount = definition.getValue(variable) * value;
            addVariable(variable, amount, removeFromDefinition);
        }
        return value;
    }

    /**
     * Returns the solver variable stored at a given index.
     *
     * @param idx The index we want to check
     */
    @Override
    public SolverVariable getVariable(int idx) {
        // idx counts positions in id order, not array slots; a position past the end returns null.
        int nextVariableIndex = head;
        for (int i = 0; nextVariableIndex != -1 && i < size; i++) {
            if (i == idx) {
                return cache.variables[variableIds[nextVariableIndex]];
            }
            nextVariableIndex = nextIndices[nextVariableIndex];
        }
        return null;
    }

    /**
     * Clears the row and releases the variables from the row.
     */
    @Override
    public final void clear() {
        // Unregisters each variable found in the cache, then resets the list. Stale ids and values
        // stay in the arrays but are unreachable, and since tail restarts at -1 they are
        // overwritten from slot 0 upward.
        int nextVariableIndex = head;
        for (int i = 0; nextVariableIndex != -1 && i < size; i++) {
            SolverVariable variable = cache.variables[variableIds[nextVariableIndex]];
            if (variable != null) {
                variable.removeFromSystem(system);
            }
            nextVariableIndex = nextIndices[nextVariableIndex];
        }
        head = -1;
        tail = -1;
        full = false;
        size = 0;
    }

    @Override
    public void negate() {
        // Flips the sign of every stored coefficient in place without changing entry order.
        int nextVariableIndex = head;
        for (int i = 0; nextVariableIndex != -1 && i < size; i++) {
            values[nextVariableIndex] *= -1;
            nextVariableIndex = nextIndices[nextVariableIndex];
        }
    }

    @Override
    public float getValueAt(int idx) {
        // Same position walk as getVariable, returning 0 past the end.
        int nextVariableIndex = head;
        for (int i = 0; nextVariableIndex != -1 && i < size; i++) {
            if (i == idx) {
                return values[nextVariableIndex];
            }
            nextVariableIndex = nextIndices[nextVariableIndex];
        }
        return 0;
    }

    @Override
    public boolean hasVariable(SolverVariable variable) {
        int nextVariableIndex = head;
        if (nextVariableIndex == -1) {
            return false;
        }
        for (int i = 0; nextVariableIndex != -1 && i < size; i++) {
            if (variableIds[nextVariableIndex] == variable.id) {
                return true;
            }
            nextVariableIndex = nextIndices[nextVariableIndex];
        }
        return false;
    }

    /**
     * Return the value associated with a given variable in the row.
     *
     * @return the value associated with the variable
     */
    @Override
    public final float getValue(SolverVariable variable) {
        // An absent variable reads as 0, matching how putValue and addVariable drop zero
        // coefficients.
        int nextVariableIndex = head;
        for (int i = 0; nextVariableIndex != -1 && i < size; i++) {
            if (variableIds[nextVariableIndex] == variable.id) {
                return values[nextVariableIndex];
            }
            nextVariableIndex = nextIndices[nextVariableIndex];
        }
        return 0;
    }

    /**
     * Set the value of a variable in the row.
     */
    @Override
    public final void putValue(SolverVariable variable, float value) {
        // A zero coefficient is represented by absence, so setting one removes the entry and
        // unregisters the variable.
        if (value == 0) {
            removeVariable(variable, true);
            return;
        }
        // an id of -1 marks a free slot
        int currentVariableIndex = head;
        // Empty list: the entry goes to slot 0 and becomes the head.
        if (currentVariableIndex == -1) {
            head = 0;
            values[head] = value;
            variableIds[head] = variable.id;
            nextIndices[head] = -1;
            variable.usageCount++;
            variable.addToSystem(system);
            size++;
            if (!full) {
                tail++;
                if (tail >= variableIds.length) {
                    full = true;
                    tail = variableIds.length - 1;
                }
            }
            return;
        }
        int lastVariableIndex = -1;
        // One pass does two jobs. It finds an existing entry to overwrite, leaving usageCount
        // unchanged, and it tracks the last entry with a smaller id as the insertion point; e.g.
        // ids 2, 5, 9 with new id 7 leave lastVariableIndex at the slot of 5.
        for (int i = 0; currentVariableIndex != -1 && i < size; i++) {
            if (variableIds[currentVariableIndex] == variable.id) {
                values[currentVariableIndex] = value;
                return;
            }
            if (variableIds[currentVariableIndex] < variable.id) {
                lastVariableIndex = currentVariableIndex;
            }
            currentVariableIndex = nextIndices[currentVariableIndex];
        }
        // Slot choice: while not full, the fresh slot after tail. When full, tail if a removal
        // freed it; otherwise any slot with id -1 if the row has room; otherwise the arrays grow.
        int availableSpotIndex = tail;
        if (full) {
            if (variableIds[availableSpotIndex] != -1) {
                availableSpotIndex = variableIds.length;
            }
        } else {
            availableSpotIndex = availableSpotIndex + 1;
        }
        if (availableSpotIndex >= variableIds.length && size < variableIds.length) {
            for (int i = 0; i < variableIds.length; i++) {
                if (variableIds[i] == -1) {
                    availableSpotIndex = i;
                    break;
                }
            }
        }
        // Growth places the entry at the old length and sets tail just below it, so the increment
        // further down lands on it. For example, 8 used slots put the ninth entry in slot 8 of 16,
        // with tail 8.
        if (availableSpotIndex >= variableIds.length) {
            availableSpotIndex = variableIds.length;
            capacity *= 2;
            full = false;
            tail = availableSpotIndex - 1;
            values = Arrays.copyOf(values, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }
        variableIds[availableSpotIndex] = variable.id;
        values[availableSpotIndex] = value;
        // Linking after lastVariableIndex keeps ascending id order; with no smaller id, the entry
        // becomes the new head.
        if (lastVariableIndex != -1) {
            nextIndices[availableSpotIndex] = nextIndices[lastVariableIndex];
            nextIndices[lastVariableIndex] = availableSpotIndex;
        } else {
            nextIndices[availableSpotIndex] = head;
            head = availableSpotIndex;
        }
        variable.usageCount++;
        variable.addToSystem(system);
        size++;
        if (!full) {
            tail++;
        }
        if (size >= variableIds.length) {
            full = true;
        }

        // Keeps tail inside the arrays; once it reaches the last slot, later inserts look for
        // freed slots instead.
        if (tail >= variableIds.length) {
            full = true;
            tail = variableIds.length - 1;
        }
    }

    /**
     * Remove a variable from the row.
     */
    @Override
    public final float removeVariable(SolverVariable variable, boolean removeFromDefinition) {
        // flush the cache
        if (cachedVariable == variable) {
            cachedVariable = null;
        }
        // Returns the removed coefficient, or 0 when the variable is absent. The freed slot is
        // marked with id -1 for reuse, and when the arrays are full it becomes tail, so the next
        // insert takes it directly.
        int currentVariableIndex = head;
        if (currentVariableIndex == -1) {
            return 0;
        }
        int lastVariableIndex = -1;

        for (int i = 0; currentVariableIndex != -1 && i < size; i++) {
            if (variableIds[currentVariableIndex] == variable.id) {
                // Unlinking the head moves head forward; otherwise the predecessor is relinked to
                // skip this slot.
                if (currentVariableIndex == head) {
                    head = nextIndices[currentVariableIndex];
                } else {
                    nextIndices[lastVariableIndex] = nextIndices[currentVariableIndex];
                }
                // The variable is unregistered only on request, while its usage count drops in
                // every case.
                if (removeFromDefinition) {
                    variable.removeFromSystem(system);
                }
                variable.usageCount--;
                size--;
                variableIds[currentVariableIndex] = -1;
                if (full) {
                    tail = currentVariableIndex;
                }
                return values[currentVariableIndex];
            }
            lastVariableIndex = currentVariableIndex;
            currentVariableIndex = nextIndices[currentVariableIndex];
        }
        return 0;
    }

    /**
     * Add a value to a variable of the row.
     */
    @Override
    public void addVariable(SolverVariable variable, float value, boolean removeFromDefinition) {

        // Terms with magnitude below EPSILON (0.001) are ignored, e.g. adding 0.0004 leaves the
        // row unchanged.
        if (value > -EPSILON && value < EPSILON) {
            // if the value is negligible, bail now!
            return;
        }
        int currentVariableIndex = head;
        if (currentVariableIndex == -1) {
            // the values array is empty, so let's add our value at the first index
            head = 0;
            values[head] = value;
            variableIds[head] = variable.id;
            nextIndices[head] = -1;
            variable.usageCount++;
            variable.addToSystem(system);
            size++;
            // we increment the size by one
            if (!full) {
                tail++;
                if (tail >= variableIds.length) {
                    full = true;
                    tail = variableIds.length - 1;
                }
            }
            return;
        }
        int lastVariableIndex = -1;
        for (int i = 0; currentVariableIndex != -1 && i < size; i++) {
            if (variableIds[currentVariableIndex] == variable.id) {
                // A sum within EPSILON of zero snaps to 0 and the entry is unlinked, e.g. 0.5 plus
                // -0.4995 gives 0.0005, which removes the variable.
                float newValue = values[currentVariableIndex] + value;
                if (newValue > -EPSILON && newValue < EPSILON) {
                    newValue = 0;
                }
                values[currentVariableIndex] = newValue;
                if (newValue == 0) {
                    if (currentVariableIndex == head) {
                        head = nextIndices[currentVariableIndex];
                    } else {
                        nextIndices[lastVariableIndex] = nextIndices[currentVariableIndex];
                    }
                    if (removeFromDefinition) {
                        variable.removeFromSystem(system);
                    }
                    if (full) {
                        tail = currentVariableIndex;
                    }
                    variable.usageCount--;
                    size--;
                }
                return;
            }
            if (variableIds[currentVariableIndex] < variable.id) {
                lastVariableIndex = currentVariableIndex;
            }
            currentVariableIndex = nextIndices[currentVariableIndex];
        }
        // adding in a free spot...
        int availableSpotIndex = tail;
        // Same slot choice and growth as in putValue.
        if (full) {
            if (variableIds[availableSpotIndex] != -1) {
                availableSpotIndex = variableIds.length;
            }
        } else {
            availableSpotIndex = availableSpotIndex + 1;
        }
        if (availableSpotIndex >= variableIds.length && size < variableIds.length) {
            for (int i = 0; i < variableIds.length; i++) {
                if (variableIds[i] == -1) {
                    availableSpotIndex = i;
                    break;
                }
            }
        }
        if (availableSpotIndex >= variableIds.length) {
            availableSpotIndex = variableIds.length;
            capacity *= 2;
            full = false;
            tail = availableSpotIndex - 1;
            values = Arrays.copyOf(values, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }
        variableIds[availableSpotIndex] = variable.id;
        values[availableSpotIndex] = value;
        if (lastVariableIndex != -1) {
            nextIndices[availableSpotIndex] = nextIndices[lastVariableIndex];
            nextIndices[lastVariableIndex] = availableSpotIndex;
        } else {
            nextIndices[availableSpotIndex] = head;
            head = availableSpotIndex;
        }
        variable.usageCount++;
        variable.addToSystem(system);
        size++;
        if (!full) {
            tail++;
        }
        if (tail >= variableIds.length) {
            full = true;
            tail = variableIds.length - 1;
        }
    }

    @Override
    public void divideByAmount(float amount) {
        // Divides every coefficient in place; an amount of 0 gives infinities or NaN under float
        // division.
        int currentVariableIndex = head;
        for (int i = 0; currentVariableIndex != -1 && i < size; i++) {
            values[currentVariableIndex] /= amount;
            currentVariableIndex = nextIndices[currentVariableIndex];
        }
    }

    @Override
    public String toString() {
        // Lists each entry as " -> value : variable" in id order.
        String result = "";
        int currentVariableIndex = head;
        for (int i = 0; currentVariableIndex != -1 && i < size; i++) {
            result += " -> ";
            result += values[currentVariableIndex] + " : ";
            result += cache.variables[variableIds[currentVariableIndex]];
            currentVariableIndex = nextIndices[currentVariableIndex];
        }
        return result;
    }

    @Override
    public int getSize() {
        return size;
    }

}
