// Stand-in for an mtop SDK callback event, written from HotPatchUpdateQuery (see MtopCallback).
package mtopsdk.mtop.common;

public class MtopProgressEvent {
}
