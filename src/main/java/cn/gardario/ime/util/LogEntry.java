/*
 * Holds three string parts and renders them as "part1|part2|part3;". Null inputs are stored as
 * empty strings, so the output never contains "null". owner is the LogCollector that created the
 * entry.
 */
package cn.gardario.ime.util;

final class LogEntry {
    private String part1, part2, part3;

    final LogCollector owner;

    LogEntry(LogCollector owner) {
        this.owner = owner;
        part1 = "";
        part2 = "";
        part3 = "";
    }
    
    public final void reset() {
        part1 = "";
        part2 = "";
        part3 = "";
    }

    public final void setPart1(String part1) {
        this.part1 = part1 == null ? "" : part1;
    }

    public final void setPart2(String part2) {
        this.part2 = part2 == null ? "" : part2;
    }

    public final void setPart3(String part3) {
        this.part3 = part3 == null ? "" : part3;
    }

    /**
     * For example, parts "3", "" and "1200" render as "3||1200;".
     */
    @Override
    public final String toString() {
        return new StringBuilder().append(part1).append("|")
                                  .append(part2).append("|")
                                  .append(part3).append(";").toString();
    }
}
