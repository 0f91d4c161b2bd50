/**
 * An empty class: it holds no state and defines no behaviour.
 */
public class QuestState {
}
