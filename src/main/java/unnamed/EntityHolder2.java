package unnamed;

/**
 * <p>Holds an entity that can be read and replaced.</p>
 */
public interface EntityHolder2 {
    /**
     * <p>Returns the current entity defined in this entity holder.</p>
     *
     * @return an entity
     */
    Entity getEntity();

    /**
     * <p>Sets the entity for this entity holder.</p>
     *
     * @param entity the entity to be set in this entity holder
     */
    void setEntity(Entity entity);
}
