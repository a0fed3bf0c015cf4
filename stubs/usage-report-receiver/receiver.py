#!/usr/bin/env python3
# Stands in for the usage-report server: receives the POSTs of UsageReportingTask
# (form fields "file" and "report"), prints them and appends "file<TAB>report" to a log file.
# Usage: python3 stubs/usage-report-receiver/receiver.py [port] [logfile]
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs

PORT = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
LOG_FILE = sys.argv[2] if len(sys.argv) > 2 else "usage-reports.log"


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        length = int(self.headers.get("Content-Length") or 0)
        fields = parse_qs(self.rfile.read(length).decode("utf-8"), keep_blank_values=True)
        file_name = fields.get("file", [""])[0]
        report = fields.get("report", [""])[0]
        print("file=%s report=%s" % (file_name, report), flush=True)
        with open(LOG_FILE, "a", encoding="utf-8") as log:
            log.write("%s\t%s\n" % (file_name, report))
        self.send_response(200)
        self.send_header("Content-Type", "text/plain")
        self.send_header("Content-Length", "2")
        self.end_headers()
        self.wfile.write(b"OK")


if __name__ == "__main__":
    print("Usage-report receiver on http://localhost:%d/ -> %s" % (PORT, LOG_FILE), flush=True)
    HTTPServer(("localhost", PORT), Handler).serve_forever()
